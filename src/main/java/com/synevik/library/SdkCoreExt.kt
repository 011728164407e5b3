package com.synevik.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.util.Linkify
import androidx.annotation.ColorInt

/** Opens the SDK maker's page behind the "powered by" branding, on the SDK's host setting. */
fun Context.openPoweredByLink() {
    // The address comes from SdkModules for the "www" host, so it follows the SDK's host setting.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SdkModules.organizationUrl("www")))
    // NEW_TASK lets this start from a non-Activity context such as the application.
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Does nothing when the context is null.
 */
fun openPoweredByLink(context: Context?) = context?.openPoweredByLink()

fun Activity.setStatusBarColor(@ColorInt color: Int) = ChatContextUtils.setStatusBarColor(this, color)

fun Activity.setNavigationBarColor2(@ColorInt color: Int) {
    window.navigationBarColor = color
}

/** The initials of a name: the first letters of its first two words, upper case. */
fun initialsOf(name: String?): String =
    name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1) }.uppercase()

/**
 * Works the same as initialsOf. For example, "  mary  jane ross " gives "MJ", and a blank string
 * gives an empty string.
 */
fun String.toInitials(): String = initialsOf(this)

/** A message's content as the notification shows it. */
sealed class MessageContent {
    class TextContent(val text: String) : MessageContent()
}

/** The text with its web addresses, e-mail addresses and phone numbers made links. */
fun linkifyText(context: Context, content: MessageContent.TextContent): CharSequence =
    SpannableString(content.text).also { Linkify.addLinks(it, Linkify.ALL) }

/** Copies the text to the clipboard, then runs the callback (a "copied" toast, say). */
fun Context.copyToClipboard(text: String, onCopied: () -> Unit) {
    // The callback runs only after the copy call has returned, so a "copied" message never comes
    // before the copy.
    ChatContextUtils.copyToClipboard(this, text)
    onCopied()
}

/** Shares plain text through the system chooser. */
fun Context.shareText(text: String) = shareContent(text = text, mimeType = "text/plain")

/** The share menu's entries: copy the link, share it. */
fun shareMenuItems(): List<ActionItem> =
    listOf(ActionItem.forAction(ActionItem.ActionType.COPY_LINK), ActionItem.forAction(ActionItem.ActionType.SHARE))

/** A string resource formatted with the arguments, read as HTML. */
fun Context.formatHtml(@androidx.annotation.StringRes format: Int, vararg args: Any?): CharSequence =
    androidx.core.text.HtmlCompat.fromHtml(getString(format, *args), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
