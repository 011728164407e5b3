/*
 * Suspending Retrofit contract for the customer chat backend. It covers chats and broadcast chats,
 * device registration and events, logout, unread counts, ping, server time, application data,
 * message tracking and file upload. It extends MessageSenderApi and overrides three of its methods
 * only to attach the HTTP verb and path, so code holding the narrower interface still reaches
 * these endpoints. Calls that return a decoded body throw on a non-2xx status. Calls that return
 * Response<Unit> hand back the status for the caller to inspect.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.Application2
import com.synevik.library.Chat
import com.synevik.library.ChatMessages
import com.synevik.library.ChatSearchResult
import com.synevik.library.CreateChatRequest
import com.synevik.library.Departments
import com.synevik.library.Device2
import com.synevik.library.DeviceRequest
import com.synevik.library.MessageRequest
import com.synevik.library.MessageResponse
import okhttp3.MultipartBody
import com.synevik.library.ServerTime
import com.synevik.library.UnreadChatsCount
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin compiles Map<String, Any> parameters as wildcard types, which Retrofit
 * rejects when it builds the call.
 */
@JvmSuppressWildcards
interface HcApi : MessageSenderApi {

    @POST("new-api/customer/chat/{chatId}/messages")
    override suspend fun sendMessageAsync(
        @Path("chatId") chatId: Int,
        @Body body: MessageRequest
    ): MessageResponse

    /**
     * The reply body is an untyped map, so the caller picks its keys, and the server's answer is
     * decoded as a Chat.
     */
    @POST("new-api/customer/broadcast-chat/{chatId}/reply")
    override suspend fun replyBroadcastChatAsync(
        @Path("chatId") id: Int,
        @Body updateRequest: HashMap<String, Any>
    ): Chat

    @POST("new-api/customer/chat")
    override suspend fun createChatAsync(
        @Body createChatRequest: CreateChatRequest
    ): Chat

    /**
     * Each map entry becomes one query parameter, so an empty map sends the request with no query
     * string.
     */
    @GET("new-api/customer/chat")
    suspend fun searchChatsAsync(@QueryMap options: Map<String, Any>): ChatSearchResult

    @GET("new-api/customer/chat/{id}")
    suspend fun getChatAsync(@Path("id") chatId: Int): Chat

    /**
     * Unlike the other chat calls, this one targets the agent path rather than the customer one.
     */
    @PUT("new-api/agent/chat/{id}")
    suspend fun setChatStatusAsync(@Path("id") chatId: Int,
                                   @Body body: Map<String, Any>): Chat

    @PUT("new-api/customer/chat/{chatId}")
    suspend fun updateChatAsync(@Path("chatId") chatId: Int,
                                          @Body updateRequest: Map<String, Any>):
            Response<Unit>

    /**
     * Plain chats and broadcast chats are marked read through separate paths, each keyed only by
     * the chat id.
     */
    @PUT("new-api/customer/chat/{chatId}/read")
    suspend fun readChatAsync(
        @Path("chatId") chatId: Int
    ): Response<Unit>

    @PUT("new-api/customer/broadcast-chat/{chatId}/read")
    suspend fun readBroadcastChatAsync(
        @Path("chatId") chatId: Int
    ): Response<Unit>

    @GET("new-api/customer/broadcast-chat/{id}")
    suspend fun getBroadcastChatAsync(@Path("id") chatId: Int): Chat

    @GET("new-api/customer/chat/{id}/messages")
    suspend fun getChatMessagesAsync(
        @Path("id") chatId: Int,
        @QueryMap options: Map<String, Any>
    ): ChatMessages

    @GET("new-api/customer/broadcast-chat/{id}/messages")
    suspend fun getBroadcastChatMessagesAsync(
        @Path("id") chatId: Int,
        @QueryMap options: Map<String, Any>
    ): ChatMessages

    /**
     * POST creates a device; the PATCH and events calls below address one device by its id under
     * the same path.
     */
    @POST("api/v2/devices")
    suspend fun registerDeviceAsync(@Body deviceRequest: DeviceRequest): Device2

    @PATCH("api/v2/devices/{deviceId}")
    suspend fun updateUserAsync(
        @Path("deviceId") deviceId: Int,
        @Body deviceRequest: DeviceRequest
    ): Device2

    /**
     * Logout is a DELETE on the same auth path that AuthApi signs in with POST and refreshes with
     * PUT.
     */
    @DELETE("new-api/customer/auth")
    suspend fun logoutAsync(): Response<Unit>

    @GET("new-api/customer/unread-chats")
    suspend fun getUnreadChatsCountAsync(): UnreadChatsCount

    @GET("api/v2/ping")
    suspend fun pingOnlineAsync(): String

    @GET("new-api/application/{appId}/departments")
    suspend fun loadDepartments(@Path("appId") appId: Int): Departments

    @GET("api/v2/applications/{appId}")
    suspend fun getApplicationAsync(@Path("appId") appId: Int): Application2

    @GET("time")
    suspend fun getSeverTimeAsync(): ServerTime

    @POST("api/v2/devices/{deviceId}/events")
    suspend fun customerEventAsync(
        @Path("deviceId") deviceId: Int,
        @Body body: HashMap<String, Any>
    ): Response<Unit>

    /**
     * Auto messages use api/v2 and manual messages use api/v3. Each has opened, replied and
     * clicked markers, keyed only by the broadcast id and sent with no body.
     */
    @POST("api/v2/auto-messages/opened/{broadcastId}")
    suspend fun openAutoMessageAsync(
        @Path("broadcastId") broadcastId: Int
    ): Response<Unit>

    @POST("api/v2/auto-messages/replied/{broadcastId}")
    suspend fun setAutoMessageRepliedAsync(
        @Path("broadcastId") broadcastId: Int
    ): Response<Unit>

    @POST("api/v2/auto-messages/clicked/{broadcastId}")
    suspend fun setAutoMessageClickedAsync(
        @Path("broadcastId") broadcastId: Int
    ): Response<Unit>

    @POST("api/v3/manual-messages/opened/{broadcastId}")
    suspend fun openManualMessageAsync(
        @Path("broadcastId") broadcastId: Int
    ): Response<Unit>

    @POST("api/v3/manual-messages/replied/{broadcastId}")
    suspend fun setManualMessageRepliedAsync(
        @Path("broadcastId") broadcastId: Int
    ): Response<Unit>

    @POST("api/v3/manual-messages/clicked/{broadcastId}")
    suspend fun setManualMessageClickedAsync(
        @Path("broadcastId") broadcastId: Int
    ): Response<Unit>

    /**
     * Sent as a multipart request with a single part; the result type Any leaves the response
     * shape to whatever the converter produces.
     */
    @Multipart
    @POST("uploadcare")
    suspend fun uploadFileAsync(@Part part: MultipartBody.Part): Any

}
