/*
 * Names the layout ids in one place. Several names differ from the file they point to, for example
 * connected_dms_item is hc_toast, so go by the right-hand side when changing a layout.
 */
package com.synevik.library

/** The SDK's layouts, as its views and screens inflate them. */
object LayoutResources {
    const val bottomMenu = R.layout.hc_bottom_menu
    const val hc_keyboard_view = R.layout.hc_keyboard_view
    const val m0 = R.layout.hc_toolbar_simple
    const val l0 = R.layout.hc_toolbar_simple_button
    const val searchBar = R.layout.hc_search_bar
    const val connected_dms_item = R.layout.hc_toast
    const val C = R.layout.category
    const val itemHeader = R.layout.hc_item_header
    const val itemCard = R.layout.hc_item_card
    const val itemLoadMore = R.layout.hc_item_load_more
    const val itemArticle = R.layout.hc_item_article
    const val searchItem = R.layout.hc_search_item
    const val searchHeader = R.layout.hc_search_header
    const val containerLayout = R.layout.hc_container
}
