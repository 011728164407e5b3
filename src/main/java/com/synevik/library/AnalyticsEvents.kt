package com.synevik.library

import android.content.Context
import com.synevik.library.core.SyneVik

/** Reports a screen event (opened, closed) of [screen] to the host app; nothing without a context. */
internal fun Context?.sendAnalyticsEvent(event: SyneVik.Event, screen: SyneVik.Screen) {
    // A null context sends nothing rather than failing.
    this ?: return
    Analytics.sendEvent(this, event, mapOf("screen" to screen.name))
}
