/*
 * Reads advanced chat settings from SharedPreferences. Reading a chat on open defaults to true
 * when the key was never stored.
 */
package com.synevik.library

import android.content.SharedPreferences

import com.google.gson.Gson

class ChatPreferences(
    private val sp: SharedPreferences,
    private val gson: Gson
) : AdvancedSettingsRepository {

    override fun shouldReadChatOnOpen(): Boolean {
        return sp.getBoolean("shouldReadChatOnOpen", true)
    }
}
