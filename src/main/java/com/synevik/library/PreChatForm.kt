package com.synevik.library

/**
 * Whether the customer must accept the privacy policy before chatting, online and offline, and
 * the policy's link.
 */
class PreChatForm(
    val isGdprAcceptance: Boolean,
    val isGdprAcceptanceOffline: Boolean,
    val gdprPolicyLink: String?,
) {
    val gdprText: String?
        get() = gdprPolicyLink

    /**
     * Offline chat is decided by its own flag alone; the online flag plays no part then.
     */
    fun isGdprRequired(isOffline: Boolean): Boolean =
        if (isOffline) isGdprAcceptanceOffline else isGdprAcceptance
}
