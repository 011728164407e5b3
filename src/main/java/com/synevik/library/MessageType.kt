/*
 * Maps message type strings to enum values and falls back to TEXT for any unknown string.
 */
package com.synevik.library

enum class MessageType(val value: String) {
    TEXT("text"), CODE("code"), LINK("link");

    companion object {
        fun fromValue(value: String) = values().find { it.value == value } ?: com.synevik.library.MessageType.TEXT
    }
}
