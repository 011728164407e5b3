/*
 * Builds the device registration payload. buildDeviceInfo collects app, OS, locale, network and
 * memory details from the Context. buildRequest wraps that info, together with the user's customer
 * fields and the package id, into a DeviceRequest. Private helpers read the installed version
 * name, primary locale, free memory and current connection type from Android system services.
 */
package com.synevik.library

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import com.synevik.library.core.models.user.HCUser
import java.util.TimeZone

/**
 * The customer id falls back to requestId when the user or its userId is null; with no user, every
 * other customer field stays null.
 */
internal fun buildRequest(apiSession: RequestParams?,
                          user: HCUser?,
                          requestId: String?,
                          packageId: Int): DeviceRequest {
    // Without device information an empty request is returned and the user and package are ignored.
    if (apiSession?.deviceInfo == null) {
        return DeviceRequest()
    }

    val apiRequest = ResourceObject().apply {
            attributes = apiSession.deviceInfo
            relationships = ResourceRelationships(
                    customer = DeviceCustomer(CustomerAttributes(user?.phone, user?.email, user?.name, user?.company, user?.userId ?: requestId, user?.customData)),
                    application = DeviceApplication(ApplicationInfo(packageId))
            )
    }

    return DeviceRequest(apiRequest)
}

internal fun Context.buildDeviceInfo(firebaseToken: String): DeviceInfo {
    return DeviceInfo().apply {
        val appInfo = this@buildDeviceInfo.getAppInfo()

        // A blank token is not sent: pushToken keeps whatever value DeviceInfo starts with, and
        // the case is only logged.
        if (!firebaseToken.isBlank()) {
            this.pushToken = firebaseToken
        } else {
            Log.i("HCDLog", "firebase token is blank")
        }
        // This is null when the package lookup failed, because getAppInfo swallows that error
        // through runCatching.
        appVersion = appInfo["version_name"]
        sdkVersion = "3.3.1"
        deviceManufacturer = Build.MANUFACTURER.toString()
        sessionCount = sessionCount + 1
        timezone = TimeZone.getDefault().id
        deviceModel = Build.MODEL.toString()
        locale = this@buildDeviceInfo.getLocale()
        // For example, "Android 13 (SDK: 33)".
        osVersion = "Android ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})"
        network = getNetworkType(this@buildDeviceInfo)
        deviceFreeMemory = getAvailableMemory(this@buildDeviceInfo)
    }
}

/** The app's version as the package manager knows it ("version_name"). */
private fun Context.getAppInfo(): Map<String, String?> =
    mapOf("version_name" to runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull())

/**
 * Takes the first locale of the resource configuration as a BCP 47 tag such as "en-US".
 */
private fun Context.getLocale(): String = resources.configuration.locales[0].toLanguageTag()

private fun getAvailableMemory(context: Context): Long {
    val info = ActivityManager.MemoryInfo()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    manager.getMemoryInfo(info)

    // This is the number of bytes the system reports as available, not this app's own usage.
    return info.availMem
}

@Suppress("DEPRECATION")
private fun getNetworkType(context: Context): String {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no connection, and that case falls through to the
    // final NETWORK_TYPE_UNKNOWN branch.
    val networkInfo = manager.activeNetworkInfo
    val type = networkInfo?.type

    return when {
        type == ConnectivityManager.TYPE_WIFI -> "NETWORK_TYPE_WIFI"
        // The !! holds because type equals TYPE_MOBILE only when networkInfo was non-null. Mobile
        // subtypes that are not listed, such as LTE, map to NETWORK_TYPE_MOBILE.
        type == ConnectivityManager.TYPE_MOBILE -> when(networkInfo!!.subtype) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> "NETWORK_TYPE_UNKNOWN"
            TelephonyManager.NETWORK_TYPE_GPRS -> "NETWORK_TYPE_GPRS"
            TelephonyManager.NETWORK_TYPE_EDGE -> "NETWORK_TYPE_EDGE"
            TelephonyManager.NETWORK_TYPE_UMTS -> "NETWORK_TYPE_UMTS"
            TelephonyManager.NETWORK_TYPE_CDMA -> "NETWORK_TYPE_CDMA"
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> "NETWORK_TYPE_EVDO_0"
            TelephonyManager.NETWORK_TYPE_EVDO_A -> "NETWORK_TYPE_EVDO_A"
            TelephonyManager.NETWORK_TYPE_1xRTT -> "NETWORK_TYPE_1xRTT"
            TelephonyManager.NETWORK_TYPE_HSDPA -> "NETWORK_TYPE_HSDPA"
            TelephonyManager.NETWORK_TYPE_HSUPA -> "NETWORK_TYPE_HSUPA"
            TelephonyManager.NETWORK_TYPE_HSPA -> "NETWORK_TYPE_HSPA"
            TelephonyManager.NETWORK_TYPE_IDEN -> "NETWORK_TYPE_IDEN"
            else -> "NETWORK_TYPE_MOBILE"
        }
        else -> "NETWORK_TYPE_UNKNOWN"
    }
}
