package com.synevik.library

/** The knowledge base's categories screen: loading, loaded, or failed with the error. */
sealed class CategoriesViewState {
    object Loading : CategoriesViewState()
    /**
     * Success carries no data of its own.
     */
    object Success : CategoriesViewState()
    class Error(val exception: Exception) : CategoriesViewState()
}
