/*
 * Wraps a Gson-parsed application response and turns its nullable nested attributes into the
 * values callers read, such as pre-chat settings, limits, colors and flags, plus the raw data and
 * agents objects. Every accessor walks data?.attributes and substitutes a fixed fallback when any
 * link is null, so a missing data block yields defaults instead of an exception. The fields are
 * private with no setters; the class only reads what deserialization put there.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class Application2 {
    @SerializedName("data")
    @Expose
    private var data: ApplicationData? = null

    @SerializedName("included")
    @Expose
    private var included: List<Any>? = null

    @SerializedName("agents")
    @Expose
    private var agents: Agents? = null

    @SerializedName("is_mobile")
    @Expose
    private var isMobile: Boolean? = null

    @SerializedName("is_team_online")
    @Expose
    private var isTeamOnline: Boolean? = null

    @SerializedName("is_chat_visible")
    @Expose
    private var isChatVisible: Boolean? = null

    @SerializedName("operating_hours")
    @Expose
    private var operatingHours: Any? = null

    /**
     * Picks the "online" or "offline" entry of the pre-chat data by isOnline; a missing data
     * block, attributes, map or entry all fall back to a new PreChatSettings().
     */
    fun getAvailability(isOnline: Boolean): PreChatSettings {
        val preChatData = data?.attributes?.preChatData
        return (if (isOnline) preChatData?.get("online") else preChatData?.get("offline"))
            ?: PreChatSettings()
    }

    fun getAgents() = agents

    /** The application's settings the SDK applies at start (Repository.loadApplicationData). */
    val soundEnabled: Boolean get() = data?.attributes?.soundDisabled != true
    val notificationsEnabled: Boolean get() = data?.attributes?.notificationsEnabled ?: true
    val agentsVisible: Boolean get() = data?.attributes?.agentsVisible ?: true
    val offlineAllowed: Boolean get() = data?.attributes?.offlineAllowed ?: true
    val appearance: String? get() = data?.attributes?.appearance
    /**
     * An absent or unparsable color string yields -1; for example "#FF0000" parses to 0xFFFF0000,
     * while a malformed string throws inside runCatching and falls back. Because -1 is also opaque
     * white, callers cannot tell white from missing.
     */
    val primaryColor: Int get() = data?.attributes?.primaryColor?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() } ?: -1
    val secondaryColor: Int get() = data?.attributes?.secondaryColor?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() } ?: -1
    val chatsEnabled: Boolean? get() = data?.attributes?.chatsEnabled
    val knowledgeBaseEnabled: Boolean? get() = data?.attributes?.knowledgeBaseEnabled
    val language: String? get() = data?.attributes?.language
    val customFields: CustomFields? get() = data?.attributes?.customFields

    fun getData() = data

    /**
     * Both limits fall back to 1 when the value or any parent object is missing.
     */
    fun getVisitorLimit() = data?.attributes?.tabsOption ?: 1

    fun getAgentLimit() = data?.attributes?.showDefault ?: 1

    fun getChatStatus(): PreChatForm {
        val attributes: ApplicationAttributes? = data?.attributes
        return PreChatForm(
            attributes?.gdprAcceptance ?: true,
            attributes?.gdprAcceptanceOffline ?: true,
            attributes?.gdprPolicyLink,
        )
    }

    fun isChatAllowed() = data?.attributes?.allowFileAttachment ?: true

    fun isBlocked() = data?.attributes?.brandingDisabled != true

    fun isChatVisible() = isChatVisible

    /**
     * Only an explicit false in isEndChatDisabled makes this true; null gives false, whereas
     * isOperating treats null as true.
     */
    fun isVisible() = data?.attributes?.isEndChatDisabled == false

    fun isFeatureEnabled() = true

    fun getTeamOnline() = isTeamOnline

    fun isOperating() = data?.attributes?.isWaitingMessageEnabled != false
}
