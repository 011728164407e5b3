package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * A customer's message on its way to the server.
 */
class BotResponse {

    /**
     * A reply to the chat bot: the GraphQL mutation and its variables, sent to the bot gateway.
     */
    class BotRequest(
        @SerializedName("query") val query: String = "",
        @SerializedName("variables") val variables: Variables? = null,
    ) {
        class Variables(@SerializedName("reply") val reply: Reply? = null)

        /** The workflow step replied to, the reply's key and the chosen value or typed label. */
        class Reply(
            @SerializedName("stepId") val stepId: String? = null,
            @SerializedName("uniqueKey") val key: String? = null,
            @SerializedName("value") val value: String? = null,
            @SerializedName("label") val label: String? = null,
        )
    }
}
