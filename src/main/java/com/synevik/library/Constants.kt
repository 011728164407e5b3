/*
 * Holds the SDK's string resource ids as constants. Each is an R.string id, so callers must
 * resolve it through a Context or Resources to get the text in the current locale.
 */
package com.synevik.library

/** The SDK's texts. */
object Constants {
    /**
     * Upper-case and camel-case names are mixed, but every constant's resource is hc_ followed by
     * its name in lower snake case.
     */
    const val ARTICLE_AUTHOR = R.string.hc_article_author
    const val ARTICLE_LOAD_ERROR = R.string.hc_article_load_error
    const val ARTICLE_UPDATED = R.string.hc_article_updated
    const val LINK_COPIED = R.string.hc_link_copied
    const val NOTIFICATION_CHANNEL_NAME = R.string.hc_notification_channel_name
    const val SHARE_MENU_TITLE = R.string.hc_share_menu_title
    const val buttonsTitle = R.string.hc_buttons_title
    const val chatsTabTitle = R.string.hc_chats_tab_title
    const val copy = R.string.hc_copy
    const val copyLink = R.string.hc_copy_link
    const val dateTimeSeparator = R.string.hc_date_time_separator
    const val debug = R.string.hc_debug
    const val downloadFile = R.string.hc_download_file
    const val edit = R.string.hc_edit
    const val endChat = R.string.hc_end_chat
    const val expandedGroupTitle = R.string.hc_expanded_group_title
    const val imageError = R.string.hc_image_error
    const val imageLoadError = R.string.hc_image_load_error
    const val kbTabTitle = R.string.hc_kb_tab_title
    const val loadErrorMessage = R.string.hc_load_error_message
    const val openFilePicker = R.string.hc_open_file_picker
    const val openImagePicker = R.string.hc_open_image_picker
    const val openLink = R.string.hc_open_link
    const val openPreviewImage = R.string.hc_open_preview_image
    const val permissionDenied = R.string.hc_permission_denied
    const val searchEmptyDescription = R.string.hc_search_empty_description
    const val searchEmptyTitle = R.string.hc_search_empty_title
    const val share = R.string.hc_share
    /**
     * These two ids only hold words. DateTimeUtils.isToday and isYesterday are what decide how a
     * time relates to the current day.
     */
    const val today = R.string.hc_today
    const val yesterday = R.string.hc_yesterday
}
