package com.synevik.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt

/** Opens the SDK maker's page behind the "powered by" branding, on the SDK's host setting. */
fun Context.openPoweredByLink() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SdkModules.organizationUrl("www")))
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun openPoweredByLink(context: Context?) = context?.openPoweredByLink()

fun Activity.setStatusBarColor(@ColorInt color: Int) = ChatContextUtils.setStatusBarColor(this, color)

fun Activity.setNavigationBarColor2(@ColorInt color: Int) {
    window.navigationBarColor = color
}
