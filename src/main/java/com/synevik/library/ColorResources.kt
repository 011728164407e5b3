/*
 * Gathers the SDK's colour resource ids under one object so code refers to them by constant. Each
 * value is an R.color id, not a colour, and must be resolved through a Context before drawing.
 */
package com.synevik.library

/** The SDK's colour resources. */
object ColorResources {
    /**
     * TEXT_PRIMARY and primaryText are separate constants pointing at separate resources, so
     * changing one leaves the other as it was.
     */
    const val TEXT_PRIMARY = R.color.hc_text_primary
    const val accent = R.color.hc_accent
    const val alertsTextColor = R.color.hc_alerts_text_color
    const val background = R.color.hc_background
    /**
     * The dark-prefixed ids from here to darkToastsBackgroundColor are distinct resources from the
     * default-prefixed ones below. Which set is used is decided where they are read, not here.
     */
    const val darkAccentColor = R.color.hc_dark_accent_color
    const val darkBackgroundColor = R.color.hc_dark_background_color
    const val darkCodeTextColor = R.color.hc_dark_code_text_color
    const val darkIncomingBlockQuoteColor = R.color.hc_dark_incoming_block_quote_color
    const val darkIncomingCodeBackgroundColor = R.color.hc_dark_incoming_code_background_color
    const val darkInputFieldTextColor = R.color.hc_dark_input_field_text_color
    const val darkInputFieldTextHintColor = R.color.hc_dark_input_field_text_hint_color
    const val darkMessageAreaBackgroundColor = R.color.hc_dark_message_area_background_color
    const val darkMessageMenuSummaryTextColor = R.color.hc_dark_message_menu_summary_text_color
    const val darkOutcomingBlockQuoteColor = R.color.hc_dark_outcoming_block_quote_color
    /**
     * Names keep the outcoming spelling of their resources. Renaming a resource without updating
     * the constant here stops this object from compiling.
     */
    const val darkOutcomingBubbleColor = R.color.hc_dark_outcoming_bubble_color
    const val darkOutcomingCodeBackgroundColor = R.color.hc_dark_outcoming_code_background_color
    const val darkSecondaryBackgroundColor = R.color.hc_dark_secondary_background_color
    const val darkTextColor = R.color.hc_dark_text_color
    const val darkTimeTextColor = R.color.hc_dark_time_text_color
    const val darkToastsBackgroundColor = R.color.hc_dark_toasts_background_color
    /**
     * Several default-prefixed ids name different resources despite close names, such as
     * defaultBackground and defaultBackgroundColor, or defaultText and defaultTextColor. Choose by
     * the resource name on the right.
     */
    const val defaultAvatarPlaceholderTextColor = R.color.hc_default_avatar_placeholder_text_color
    const val defaultBackground = R.color.hc_default_background
    const val defaultBackgroundColor = R.color.hc_default_background_color
    const val defaultCodeBackgroundColor = R.color.hc_default_code_background_color
    const val defaultIncomingBlockQuoteColor = R.color.hc_default_incoming_block_quote_color
    const val defaultIncomingBubbleColor = R.color.hc_default_incoming_bubble_color
    const val defaultInputFieldTextHintColor = R.color.hc_default_input_field_text_hint_color
    const val defaultInputOutlineColor = R.color.hc_default_input_outline_color
    const val defaultMainColor = R.color.hc_default_main_color
    const val defaultOutcomingBlockQuoteColor = R.color.hc_default_outcoming_block_quote_color
    const val defaultSystemMessageColor = R.color.hc_default_system_message_color
    const val defaultText = R.color.hc_default_text
    const val defaultTextColor = R.color.hc_default_text_color
    const val defaultTimeTextColor = R.color.hc_default_time_text_color
    const val defaultToastsBackgroundColor = R.color.hc_default_toasts_background_color
    /**
     * Unprefixed ids mirror resource names one to one: each constant's resource is hc_ followed by
     * the constant's name in lower snake case.
     */
    const val dialogButtonText = R.color.hc_dialog_button_text
    const val dialogsHeader = R.color.hc_dialogs_header
    const val hintText = R.color.hc_hint_text
    const val incomingBubble = R.color.hc_incoming_bubble
    const val lightColor = R.color.hc_light_color
    const val menuIcon = R.color.hc_menu_icon
    const val outcomingBubbleText = R.color.hc_outcoming_bubble_text
    const val outline = R.color.hc_outline
    const val primaryText = R.color.hc_primary_text
    const val secondary = R.color.hc_secondary
    const val systemMessage = R.color.hc_system_message
    const val warningDialogsHeaderColor = R.color.hc_warning_dialogs_header_color
}
