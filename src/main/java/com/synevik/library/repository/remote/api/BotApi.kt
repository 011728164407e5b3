/*
 * One suspending POST to the host root that sends a BotRequest and returns the decoded
 * MessageResponse.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.BotResponse
import com.synevik.library.MessageResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BotApi {

    @POST("/")
    suspend fun sendResponse(
        @Body body: BotResponse.BotRequest
    ): MessageResponse
}
