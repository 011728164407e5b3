/*
 * Holds five string error codes as constants; the object has no behaviour of its own.
 */
package com.synevik.library.core

object SyneVikErrors {
    const val ERROR_CANT_OPEN_CHAT = "cant_open_chat"
    const val ERROR_USER_UNINITIALIZED = "error_user_uninitialized"
    const val ERROR_EMPTY_MESSAGE = "error_empty_message"
    const val ERROR_MESSAGE_SENDING = "error_message_sending"
    const val ERROR_USER_BLOCKED = "user_blocked"
}
