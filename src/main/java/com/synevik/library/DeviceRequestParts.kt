package com.synevik.library

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The parts a device's registration is built from: the device's information. */
internal class RequestParams {
    private val items = mutableListOf<DeviceInfoParams>()

    fun add(params: DeviceInfoParams) {
        items.add(params)
    }

    /**
     * This is the first non-null device information, in the order the params were added.
     */
    val deviceInfo: DeviceInfo?
        get() = items.firstNotNullOfOrNull { it.deviceInfo }
}

/** The device's information for a registration. */
internal class DeviceInfoParams {
    private val items = mutableListOf<DeviceInfo>()

    fun add(info: DeviceInfo) {
        items.add(info)
    }

    /**
     * The first information added wins; any added later are ignored.
     */
    val deviceInfo: DeviceInfo?
        get() = items.firstOrNull()
}

/** A customer's id with the registration request built for the customer. */
internal class UserData(val customerId: String?, val deviceRequest: DeviceRequest)

/** The device's push token, or an empty one when Firebase has none to give. */
internal class DeviceInfoProvider {
    /**
     * The result is "" when the task fails, when it has no result, or when getting the token
     * throws. Callers must read "" as no token.
     */
    suspend fun fetchDeviceInfo(context: Context): String = try {
        suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result.orEmpty() else "")
            }
        }
    } catch (e: Exception) {
        ""
    }
}
