/*
 * Retrofit contract for customer authentication. A POST signs in, and a PUT on the same path
 * exchanges a refresh token. Each returns an AuthData Call that the caller must execute or
 * enqueue.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.AuthData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {

    /**
     * Retrofit leaves a null userId, functionalId or device out of the form body.
     */
    @FormUrlEncoded
    @POST("new-api/customer/auth")
    fun authAsync(
        @Field("organization") account: String,
        @Field("user_id") userId: String?,
        @Field("customer_id") functionalId: Int?,
        @Field("device") device: Int?,
        @HeaderMap headers: Map<String, String>
    ): Call<AuthData>

    @FormUrlEncoded
    @PUT("new-api/customer/auth")
    fun refreshAuthAsync(
        @Field("refresh_token") refreshToken: String,
        @HeaderMap headers: Map<String, String>
    ): Call<AuthData>
}
