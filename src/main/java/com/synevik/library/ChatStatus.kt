/*
 * Gson model of a chat status response; the initializers give 0 and false when the JSON omits a
 * field, and only the two boolean flags have getters.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class ChatStatus {
    @SerializedName("id")
    private var chatId = 0

    @SerializedName("team_online")
    private var teamOnline = false

    @SerializedName("chat_enabled")
    private var chatEnabled = false

    fun isChatEnabled() = chatEnabled

    fun isTeamOnline() = teamOnline
}
