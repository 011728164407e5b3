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
    fun trackEvent(context: Context, event: SyneVik.Event, data: Map<String, Any?>? = null) {
        val intent = Intent(SyneVik.EVENTS)
            .putExtra(SyneVik.EVENT_TYPE, event.name)
            .putExtra(SyneVik.EVENT_DATA, HashMap(data.orEmpty()))
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendEvent(context: Context, event: SyneVik.Event, params: Map<String, Any?>? = null) =
        trackEvent(context, event, params)

    fun trackStateChange(context: Context, state: SyneVik.State) {
        val intent = Intent(SyneVik.EVENTS)
            .putExtra(SyneVik.EVENT_TYPE, SyneVik.STATE_TYPE)
            .putExtra(SyneVik.STATE, state.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
