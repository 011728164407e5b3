package com.synevik.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage

/** The push a notification is built from. */
typealias PushMessage = HCPushDataModel

/**
 * Hands a SyneVik push to NotificationReceiver as an ordered broadcast: a receiver of the host's
 * ranked before it may set a result other than RESULT_OK to keep the notification from showing.
 */
internal fun showNotification(context: Context, message: RemoteMessage, backStackIntents: List<Intent>?) {
    // setPackage keeps the broadcast inside the host app. The push travels in the "data" extra.
    val intent = Intent(NOTIFICATION_ACTION).setPackage(context.packageName).putExtra("data", PushMessage(message))
    // The result starts as RESULT_OK. NotificationReceiver is the result receiver, so it runs
    // after every registered receiver has had its turn.
    context.sendOrderedBroadcast(intent, null, NotificationReceiver(backStackIntents), null, Activity.RESULT_OK, null, null)
}

/** The same, for a push already read into a PushMessage (HCFirebaseMessagingService). */
internal fun Context.showNotification(pushMessage: PushMessage) {
    val intent = Intent(NOTIFICATION_ACTION).setPackage(packageName).putExtra("data", pushMessage)
    // Same broadcast, with a receiver that has no back-stack intents.
    sendOrderedBroadcast(intent, null, NotificationReceiver(), null, Activity.RESULT_OK, null, null)
}

internal const val NOTIFICATION_ACTION = "com.synevik.sdk.NOTIFICATION"
