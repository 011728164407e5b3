package com.synevik.library

/** Settings of the chat's behaviour kept on the device. */
interface AdvancedSettingsRepository {
    /**
     * Whether the chat should be read when it opens.
     */
    fun shouldReadChatOnOpen(): Boolean
}
