/*
 * Exposes suspend calls against remote help-center and knowledge-base APIs, building request
 * bodies from caller arguments and unwrapping the responses. Device-scoped calls go to hcDeviceApi
 * and application-level calls go to hcProductApi, while article, category, search and link calls
 * go to kbApi. Most methods hand a lambda to RequestRunner.runRequest and return either the whole
 * response or its data field. The class holds no state beyond the injected APIs, so its methods
 * need no particular call order.
 */
package com.synevik.library

import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi

/**
 * Both help-center clients share the HcApi type, so swapping them here or at the call site still
 * compiles; which one a method uses decides whether it acts for the device or for the application.
 */
internal class RemoteRepository(
    private val hcDeviceApi: HcApi,
    private val hcProductApi: HcApi,
    private val kbApi: KbApi,
    private val botApi: BotApi
) {

    /**
     * Callers pass articleId before slug, but the API receives slug first; the call runs outside
     * RequestRunner.runRequest, unlike most methods below.
     */
    suspend fun updateArticleViewers(articleId: Int, slug: String) {
        kbApi.updateArticleViewers(slug, articleId)
    }

    /**
     * Runs outside RequestRunner.runRequest and discards any result.
     */
    suspend fun pingOnline() {
        hcDeviceApi.pingOnlineAsync()
    }

    suspend fun loadDepartments(applicationId: Int): NDepartmentsData =
        RequestRunner.runRequest { hcProductApi.loadDepartments(applicationId) }.data

    suspend fun setAutoMessageClicked(messageId: Int) {
        RequestRunner.runRequest { hcDeviceApi.setAutoMessageClickedAsync(messageId) }
    }

    suspend fun setAutoMessageOpened(messageId: Int) {
        RequestRunner.runRequest { hcDeviceApi.openAutoMessageAsync(messageId) }
    }

    suspend fun setAutoMessageReplied(messageId: Int) {
        RequestRunner.runRequest { hcDeviceApi.setAutoMessageRepliedAsync(messageId) }
    }

    suspend fun setManualMessageClicked(messageId: Int) {
        RequestRunner.runRequest { hcDeviceApi.setManualMessageClickedAsync(messageId) }
    }

    suspend fun setManualMessageOpened(messageId: Int) {
        RequestRunner.runRequest { hcDeviceApi.openManualMessageAsync(messageId) }
    }

    suspend fun setManualMessageReplied(messageId: Int) {
        RequestRunner.runRequest { hcDeviceApi.setManualMessageRepliedAsync(messageId) }
    }

    /**
     * Shares updateChatAsync with endChat; only the body differs, here a single rating entry such
     * as {"rating": 4}.
     */
    suspend fun rateChat(chatId: Int, rating: Int) {
        RequestRunner.runRequest {
            val reqBody = hashMapOf("rating" to rating)
            hcDeviceApi.updateChatAsync(chatId, reqBody)
        }
    }

    /**
     * If id is above zero, the existing rating with that id is updated, with the article id, type
     * and id in the body. If id is 0 or negative, a new rating is posted by slug and articleId
     * with only the type. The 3 passed first to runRequest applies only to this call and is not
     * used elsewhere in this class except getKbArticlePreview, which passes 5.
     */
    suspend fun rateArticle(articleId: Int, type: Int, slug: String, id: Int): KbRating {
        return RequestRunner.runRequest(3) {

            if (id > 0) {
                val reqBody = hashMapOf("article" to articleId, "type" to type, "id" to id)
                kbApi.updateRateKbArticleAsync(id, reqBody)
            } else {
                val reqBody = hashMapOf("type" to type)
                kbApi.rateKbArticleAsync(slug, articleId, reqBody)
            }
        }
    }

    /**
     * Uses the same chat update endpoint as rateChat, with the status entry set to 5.
     */
    suspend fun endChat(chatId: Int) {
        RequestRunner.runRequest {
            val reqBody = hashMapOf("status" to 5)
            hcDeviceApi.updateChatAsync(chatId, reqBody)
        }
    }

    suspend fun updateUser(id:Int, deviceRequest: DeviceRequest): Device = RequestRunner.runRequest{
        hcDeviceApi.updateUserAsync(id, deviceRequest)
    }

    suspend fun getKbArticle(id: Int, slug: String): KbArticle2 {
        return RequestRunner.runRequest { kbApi.getKbArticleAsync(slug, id) }.data
    }

    /**
     * The event is nested as data, then an array with one attributes map holding name, created_at
     * (the current time formatted by DateTimeUtils) and the caller's data. The returned name is
     * only reached if runRequest returns normally.
     */
    suspend fun sendCustomerEvent(
        id: Int, name: String, data: Map<String, Any>
    ): String {
        RequestRunner.runRequest {
            val eventData = hashMapOf<String, Any>(
                "name" to name,
                "created_at" to DateTimeUtils.formatTimestamp(DateTimeUtils.now()),
                "data" to data
            )
            val reqBody = hashMapOf<String, Any>("data" to arrayOf(hashMapOf("attributes" to eventData)))
            hcDeviceApi.customerEventAsync(id, reqBody)
        }
        return name
    }

    /**
     * A null params map is replaced by an empty one, so the API always receives a map;
     * getChatMessages does the same.
     */
    suspend fun getBroadcastChatMessages(id: Int, params: HashMap<String, Any>?): ChatMessages =
        RequestRunner.runRequest { hcDeviceApi.getBroadcastChatMessagesAsync(id, params ?: hashMapOf()) }

    suspend fun readChat(chatId: Int, isBroadcast: Boolean) {
        RequestRunner.runRequest {
            if (isBroadcast)
                hcDeviceApi.readBroadcastChatAsync(chatId)
            else
                hcDeviceApi.readChatAsync(chatId)
        }
    }

    suspend fun getKnowledgeBaseConfig(): KbConfigItems {
        // Takes the first config entry from the response list, and first() throws if that list is
        // empty.
        return RequestRunner.runRequest { kbApi.getKnowledgeBaseConfigAsync().data.first() }
    }

    suspend fun registerDevice(deviceRequest: DeviceRequest): Device =
        RequestRunner.runRequest { hcProductApi.registerDeviceAsync(deviceRequest) }

    suspend fun getKbCategories(slug: String): List<KbCategoryItem> {
        return RequestRunner.runRequest { kbApi.getKbCategoriesAsync(slug) }.data
    }

    suspend fun search(query: String, slug: String): KbSearchResults {
        val reqBody = hashMapOf("query" to query)
        return RequestRunner.runRequest { kbApi.searchKbArticlesAsync(slug, reqBody) }
    }

    suspend fun searchChatsAsync(params: HashMap<String, Any>): MutableList<NChatData> {
        return RequestRunner.runRequest { hcDeviceApi.searchChatsAsync(params) }.data
    }

    suspend fun getBroadcastChat(chatId: Int): ChatResponse {
        return RequestRunner.runRequest { hcDeviceApi.getBroadcastChatAsync(chatId) }
    }

    suspend fun getKbArticlePreview(articleId: Int, slug: String): KbArticlePreview {
        return RequestRunner.runRequest(5) { kbApi.getKbArticlePreviewAsync(articleId, slug) }
    }

    suspend fun getChatMessages(chatId: Int, params: HashMap<String, Any>?): ChatMessages =
        RequestRunner.runRequest { hcDeviceApi.getChatMessagesAsync(chatId, params ?: hashMapOf()) }

    /**
     * The count sits two levels deep, in the data field of the response's data.
     */
    suspend fun getUnreadChatsCountAsync(): Int {
        return RequestRunner.runRequest { hcDeviceApi.getUnreadChatsCountAsync() }.data.data
    }

    suspend fun parseUrlAsync(url: String): ParsedLink {
        return RequestRunner.runRequest { kbApi.parseUrlAsync(url) }
    }

    suspend fun getChat(chatId: Int): ChatResponse {
        return RequestRunner.runRequest { hcDeviceApi.getChatAsync(chatId) }
    }

    suspend fun getKbCategory(id: Int, slug: String): KbCategoryItem {
        return RequestRunner.runRequest { kbApi.getKbCategoryAsync(slug, id) }.data
    }

    suspend fun logout() {
        RequestRunner.runRequest { hcDeviceApi.logoutAsync() }
    }

    /**
     * Sends the password in the body and returns the data string from the authenticate response.
     */
    suspend fun signInKb(password: String): String {
        val reqBody = hashMapOf("password" to password)
        return RequestRunner.runRequest { kbApi.authenticate(reqBody).data }
    }

    suspend fun loadApplication(applicationId: Int): Application =
        RequestRunner.runRequest { hcProductApi.getApplicationAsync(applicationId) }
}
