/*
 * A Gson model that holds unread chat data under "data", defaulting to an empty instance.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class HUnreadChatsCount(
        @SerializedName("data") val data: UnreadChatsData = UnreadChatsData()
)
