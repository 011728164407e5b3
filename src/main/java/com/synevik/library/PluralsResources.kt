/*
 * Re-exports plural resource ids so callers can use them as constants.
 */
package com.synevik.library

/** The SDK's plurals. */
object PluralsResources {
    const val hiddenItemsCount = R.plurals.hc_hidden_items_count
    const val resultsCount = R.plurals.hc_results_count
}
