/*
 * Sets the bottom popup's icon and text to one shared theme color, then applies the shared popup
 * icon with the given text.
 */
package com.synevik.library

import com.synevik.library.utils.cancel_popup.HcBottomPopupView

internal fun HcBottomPopupView.bottomPopup(text: CharSequence?) {
    val color = ThemeColors.bottomPopupColor
    iconColor = color
    textColor = color
    setIcon(DrawableIds.bottomPopupIcon, text)
}
