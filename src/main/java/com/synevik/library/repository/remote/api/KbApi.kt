/*
 * Suspending Retrofit contract for the Android knowledge base: login, configuration, categories,
 * articles, search, link previews and parsing, ratings and view counts. Most content calls take a
 * locale path segment, so the same ids are requested once per locale.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.KbArticleResponse
import com.synevik.library.KbArticlePreview
import com.synevik.library.KbCategoriesResponse
import com.synevik.library.KbCategoryResponse
import com.synevik.library.KbConfig
import com.synevik.library.KbLoginResponse
import com.synevik.library.KbRating
import com.synevik.library.KbSearchResults
import com.synevik.library.ParsedLink
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> parameters free of wildcard types so that Retrofit accepts them.
 */
@JvmSuppressWildcards
interface KbApi {

    @POST("api/sdk/android/login")
    suspend fun authenticate(@Body body: HashMap<String, String>): KbLoginResponse

    @GET("api/sdk/android/categories/{locale}")
    suspend fun getKbCategoriesAsync(@Path("locale") locale: String): KbCategoriesResponse

    /**
     * Retrofit binds path values by name, so the parameter order need not match their order in the
     * URL.
     */
    @GET("api/sdk/android/category/{categoryId}/data/{locale}")
    suspend fun getKbCategoryAsync(
        @Path("locale") locale: String,
        @Path("categoryId") categoryId: Int
    ): KbCategoryResponse

    @GET("api/sdk/android/article/{articleId}/{locale}")
    suspend fun getKbArticleAsync(
        @Path("locale") locale: String,
        @Path("articleId") articleId: Int
    ): KbArticleResponse

    @GET("api/sdk/android/search/{locale}")
    suspend fun searchKbArticlesAsync(
        @Path("locale") locale: String,
        @QueryMap options: Map<String, Any>
    ): KbSearchResults

    @GET("api/sdk/android/knowledgebase")
    suspend fun getKnowledgeBaseConfigAsync(): KbConfig

    @GET("api/sdk/android/article/{articleId}/link/{locale}")
    suspend fun getKbArticlePreviewAsync(
        @Path("articleId") articleId: Int,
        @Path("locale") locale: String
    ): KbArticlePreview

    /**
     * The url is sent as an encoded query value rather than a path segment, so it may contain
     * slashes and other reserved characters.
     */
    @GET("api/sdk/android/parse-link")
    suspend fun parseUrlAsync(@Query("url") url: String): ParsedLink

    /**
     * A rating is created per article and locale with the POST below, then changed through this
     * PUT by its rating id.
     */
    @PUT("api/sdk/android/rating/{ratingId}")
    suspend fun updateRateKbArticleAsync(
        @Path("ratingId") ratingId: Int,
        @Body body: Map<String, Any>
    ): KbRating

    @POST("api/sdk/android/rating/{articleId}/{locale}")
    suspend fun rateKbArticleAsync(
        @Path("locale") locale: String,
        @Path("articleId") articleId: Int,
        @Body body: Map<String, Any>
    ): KbRating

    /**
     * Returns Any, so any response body is accepted without a dedicated type.
     */
    @POST("api/sdk/android/article/{articleId}/viewers/{locale}")
    suspend fun updateArticleViewers(
        @Path("locale") locale: String,
        @Path("articleId") articleId: Int
    ): Any
}
