/*
 * Narrow contract for sending and updating messages, replying to broadcast chats and creating
 * chats, so callers can depend on it instead of the full HcApi.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.Chat
import com.synevik.library.CreateChatRequest
import com.synevik.library.MessageRequest
import com.synevik.library.MessageResponse
import com.synevik.library.UpdateMessageRequest
import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Only parameter annotations appear here; an implementing Retrofit interface such as HcApi adds
 * the HTTP verb and path on the methods it overrides.
 */
interface MessageSenderApi {

    suspend fun sendMessageAsync(
        @Path("chatId") chatId: Int,
        @Body body: MessageRequest
    ): MessageResponse

    suspend fun updateMessageAsync(
        @Path("chatId") chatId: Int,
        @Path("messageId") messageId: Int,
        @Body body: UpdateMessageRequest
    ): MessageResponse

    suspend fun replyBroadcastChatAsync(
        @Path("chatId") id: Int,
        @Body updateRequest: HashMap<String, Any>
    ): Chat

    suspend fun createChatAsync(
        @Body createChatRequest: CreateChatRequest
    ): Chat
}
