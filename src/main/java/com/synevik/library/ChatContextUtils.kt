package com.synevik.library

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Context helpers of the SDK: sizes, colours, notifications, keyboard, clipboard and network.
 */
object ChatContextUtils {

    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Truncates, not rounds. For example, 3 dp at density 1.5 gives 4.5 px, which becomes 4.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPixels(context, dp.toFloat()).toInt()

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float = dpToPixels(context, dp)

    /** A short toast on the given background colour, its text in white. */
    @JvmStatic
    fun showToastWithColor(context: Context, @StringRes message: Int, @ColorInt bgColor: Int) {
        val text = android.widget.TextView(context).apply {
            setText(message)
            setTextColor(android.graphics.Color.WHITE)
            setBackgroundColor(bgColor)
            val padding = dpToPx(context, 12)
            setPadding(padding, padding, padding, padding)
        }
        // Setting a custom view on a Toast is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        android.widget.Toast(context).apply {
            duration = android.widget.Toast.LENGTH_SHORT
            view = text
        }.show()
    }

    @JvmStatic
    @ColorInt
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun createNotificationChannel(context: Context, channelId: String, @StringRes name: Int) {
        // Notification channels exist only from API 26 (O). Below that, this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel that already exists with this id keeps its importance. Only its name can
        // change on a repeat call.
        val channel = NotificationChannel(channelId, context.getString(name), NotificationManager.IMPORTANCE_HIGH)
        manager.createNotificationChannel(channel)
    }

    @JvmStatic
    fun clearAllNotifications(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels every notification this app has posted, not only the chat's.
        manager.cancelAll()
    }

    @JvmStatic
    fun hideKeyboard(context: Context) {
        // With a non-activity context, or no focused view, the keyboard is left as it is.
        val view = (context as? Activity)?.currentFocus ?: return
        hideKeyboard(view)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the copied text itself.
        manager.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the capabilities are null and this returns false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // The INTERNET capability says the network claims internet access, not that access was
        // verified.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}

/**
 * Without this name, the extension would compile to the same static signature as the top-level
 * getColorCompat(Context, Int) and clash with it.
 */
@ColorInt
@JvmName("colorCompatOf")
fun Context.getColorCompat(@ColorRes id: Int): Int = ChatContextUtils.getColorCompat(this, id)

@ColorInt
fun getColorCompat(context: Context, @ColorRes id: Int): Int = ChatContextUtils.getColorCompat(context, id)

fun Context.dpToPx(dp: Int): Int = ChatContextUtils.dpToPx(this, dp)

@ColorInt
fun Int.withAlpha(alpha: Float): Int = TextColors.withAlpha(this, alpha)

/** False when the context is an activity that is finishing or destroyed. */
val Context.isActivityAlive: Boolean
    get() = (this as? android.app.Activity)?.let { !it.isFinishing && !it.isDestroyed } ?: true
