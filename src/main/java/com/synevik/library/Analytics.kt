package com.synevik.library

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.synevik.library.core.SyneVik

/**
 * Tells the host app what the SDK does: each event and each change of the SDK's state goes out as
 * a local broadcast ("HC_EVENTS") the host can listen for.
 */
internal object Analytics {
    /**
     * Sent even without a listener; with nothing registered for SyneVik.EVENTS the broadcast is
     * simply dropped.
     */
    fun trackEvent(context: Context, event: SyneVik.Event, data: Map<String, Any?>? = null) {
        // The data is copied into a HashMap because an extra must be Serializable; null data goes
        // out as an empty map.
        val intent = Intent(SyneVik.EVENTS)
            .putExtra(SyneVik.EVENT_TYPE, event.name)
            .putExtra(SyneVik.EVENT_DATA, HashMap(data.orEmpty()))
        // A local broadcast reaches only receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /** A screen's event: the screen goes out as the event's data. */
    fun trackEvent(context: Context, event: SyneVik.Event, screen: SyneVik.Screen) =
        trackEvent(context, event, mapOf("screen" to screen.name))

    fun sendEvent(context: Context, event: SyneVik.Event, params: Map<String, Any?>? = null) =
        trackEvent(context, event, params)

    /**
     * State changes use the same action as events. EVENT_TYPE set to STATE_TYPE tells a receiver
     * to read STATE instead of EVENT_DATA.
     */
    fun trackStateChange(context: Context, state: SyneVik.State) {
        val intent = Intent(SyneVik.EVENTS)
            .putExtra(SyneVik.EVENT_TYPE, SyneVik.STATE_TYPE)
            .putExtra(SyneVik.STATE, state.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
