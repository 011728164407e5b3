@file:JvmName("SyneVikExt")

package com.synevik.library.core

import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.core.options.HCOptions

const val HELP_CRUNCH_LOG = "HCLog"
const val HELP_CRUNCH_D = "HCDLog"

/**
 * A message counts as SyneVik only if all of type, app, sender and organization are present in
 * the data payload; "type" is checked twice.
 */
val RemoteMessage.isSyneVikMessage: Boolean
    get() = data["type"] != null && data["app"] != null &&
            data["type"] != null && data["sender"] != null &&
            data["organization"] != null

/**
 * Top-level shortcut with no callback.
 */
@JvmOverloads
fun showChatScreen(options: HCOptions? = null) {
    SyneVik.showChatScreen(options)
}
