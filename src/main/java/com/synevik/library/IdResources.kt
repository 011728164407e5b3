/*
 * Re-exports view ids from R.id as constants under other names. Most point at hc_-prefixed ids,
 * while label, titleId, subtitleId and cardId point at the unprefixed label, title, subtitle and
 * card ids.
 */
package com.synevik.library

/** The ids of the SDK's views, as its screens and views look them up. */
object IdResources {
    const val hc_keyboard_container = R.id.hc_keyboard_container
    const val hc_num_dot = R.id.hc_num_dot
    const val headerTitle = R.id.hc_header_title
    const val senderName = R.id.hc_sender_name
    const val dateText = R.id.hc_date_text
    const val bottomBar = R.id.hc_bottom_bar
    const val toolBar = R.id.hc_tool_bar
    const val chatContainer = R.id.hc_chat_container
    const val mainContainer = R.id.hc_main_container
    const val R0 = R.id.hc_toolbar_title
    const val x0 = R.id.hc_toolbar_home
    const val q0 = R.id.hc_toolbar_buttons
    const val v2 = R.id.hc_toolbar_outline
    const val Z0 = R.id.hc_menu_item_icon
    const val E1 = R.id.hc_menu_item_new_indicator
    const val menuCard = R.id.hc_menu_card
    const val menuList = R.id.hc_menu_list
    const val summaryText = R.id.hc_summary_text
    const val titleContainer = R.id.hc_title_container
    const val closeButton = R.id.hc_close_button
    const val titleText = R.id.hc_title_text
    const val divider = R.id.hc_divider
    const val searchIcon = R.id.hc_search_icon
    /**
     * Despite its name, text_view holds the toast's text id, hc_toast_text.
     */
    const val text_view = R.id.hc_toast_text
    const val filterIcon = R.id.hc_filter_icon
    const val clearIcon = R.id.hc_clear_icon
    const val searchInput = R.id.hc_search_input
    const val cardTitle = R.id.hc_card_title
    const val cardIcon = R.id.hc_card_icon
    const val cardSubtitle = R.id.hc_card_subtitle
    const val label = R.id.label
    const val titleId = R.id.title
    const val subtitleId = R.id.subtitle
    const val cardId = R.id.card
}
