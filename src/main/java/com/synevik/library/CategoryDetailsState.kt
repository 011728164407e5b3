package com.synevik.library

/** What a category's details screen shows: loading, its rows, nothing, or the error. */
internal sealed class CategoryDetailsState {
    object Loading : CategoryDetailsState()
    object Content : CategoryDetailsState()
    /**
     * Empty means loaded, but with nothing to show.
     */
    object Empty : CategoryDetailsState()
    class Error(val exception: Exception) : CategoryDetailsState()
}
