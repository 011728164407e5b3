package com.synevik.library

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Closes the SDK's screens after a logout (the "close" broadcast the screens listen for). */
internal class SessionCleaner : Runnable {
    override fun run() {
        // Does nothing until AppLifecycleInit has a context.
        val context = AppLifecycleInit.context ?: return
        // The action and extra must match what the screens' receivers filter for.
        val intent = Intent("HC_BROADCAST").putExtra("type", "close")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
