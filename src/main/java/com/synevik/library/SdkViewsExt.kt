package com.synevik.library

import android.content.Context
import android.widget.Toast

/** Shows a short toast. */
fun Context.showToast(text: String) {
    // Toast needs a thread with a Looper, normally the main thread.
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/** Opens a link in the app the device picks for it. */
fun Context.openUrl(url: String) {
    // NEW_TASK lets a non-Activity context start the viewer.
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no app can open the link, the address is shown as a toast instead of the call throwing.
    try {
        startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
        showToast(url)
    }
}

/** A player's height for its width at the width:height ratio given (16:9 when none is). */
internal fun calculateViewHeight(ratioWidth: Float?, ratioHeight: Float?, width: Int): Int =
    if (ratioWidth != null && ratioHeight != null && ratioWidth > 0f) (width * ratioHeight / ratioWidth).toInt()
    else width * 9 / 16

/** Shows a short toast with a string resource's text. */
fun Context.showToast(@androidx.annotation.StringRes messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

/**
 * Shows a menu as a bottom sheet in the SDK's theme: the message menu's colours (or the main
 * colour for the icons when the theme sets one) and the SDK's fonts.
 */
fun showBottomMenu(
    context: Context?,
    menuData: BottomMenu.BottomMenuData,
    themeController: ThemeController,
    listener: BottomMenu.BottomMenuListener
) {
    // A null context shows no menu.
    context ?: return
    val theme = themeController.theme
    val messageArea = theme.messageArea
    // Items and the title use the medium font, and the summary uses the regular font. Icons take
    // the main colour only when the theme sets a custom one.
    BottomMenu.BottomMenuBuilder(context)
        .setMenuData(menuData)
        .setTitleColor(messageArea.messageMenuSummaryTextColor)
        .setSummaryColor(messageArea.messageMenuSummaryTextColor)
        .setItemColor(messageArea.messageMenuTextColor)
        .setIconColor(if (theme.usesCustomMainColor) theme.mainColor else messageArea.messageMenuIconColor)
        .setBackgroundColor(messageArea.messageMenuBackgroundColor)
        .setItemTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontIds.medium))
        .setTitleTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontIds.medium))
        .setSummaryTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontIds.regular))
        .setListener(listener)
        .build()
        .show()
}
