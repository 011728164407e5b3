package com.synevik.library

/**
 * The id defaults to 0, not null, when absent.
 */
data class NRatingData(
        @JsonName("id") val id: Int? = 0
)
