/*
 * Receives Firebase pushes. Pushes flagged as SyneVik messages are logged and shown as
 * notifications. Any other push is sent as an analytics event that carries the whole
 * RemoteMessage. When Firebase issues a new token, the current user is submitted again through
 * SyneVik.updateUser.
 */
package com.synevik.library.core

import androidx.annotation.CallSuper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.Analytics
import com.synevik.library.PushMessage
import com.synevik.library.Logger
import com.synevik.library.showNotification

/**
 * Shows SyneVik pushes as notifications; any other push is forwarded as an analytics event
 * instead.
 */
open class HCFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Subclasses must call super so that the SyneVik handling still runs.
     */
    @CallSuper
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Any exception from building the PushMessage, showing it or sending analytics is caught
        // and printed, so one bad push does not escape the service.
        try {
            when {
                remoteMessage.isSyneVikMessage -> {
                    Logger.log("HCDLog", "got push: ${remoteMessage.data}")
                    showNotification(pushMessage = PushMessage(remoteMessage))//показ notification
                }
                else -> {
                    Analytics.sendEvent(
                            context = this,
                            event = SyneVik.Event.ON_FIREBASE_NOTIFICATION,
                            params = mapOf("REMOTE_MESSAGE" to remoteMessage)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses must call super so that the user is still re-submitted with the new token.
     */
    @CallSuper
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SyneVik.updateUser(SyneVik.user)
    }
}
