/*
 * Acts as one facade over the library's settings, storage, memory, socket and remote layers: most
 * members read a value straight from one injected repository or forward a call to the remote one,
 * sometimes after building request parameters. Customer identity lives in customerRepository
 * (serverId, position, text, user), the current registration in secureRepository, and transient
 * flags, form items and theme in memoryRepository, so callers reach shared state through this
 * class. Socket use runs setupSocket before connectSocket, which reconnectSocket wraps after a
 * reset. updateUser and loadApplicationData are the main writers: the first stores the server's
 * customer after a register or update, the second copies application settings into settings and
 * memory. logout resets the socket, tries the remote logout and then clears memory state, plus the
 * customer records when a domain is stored.
 */
package com.synevik.library

import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.ui.screens.main.MainTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The public collaborators can be used directly by callers. Settings, storage and advanced
 * settings are private and reached only through this class's members; advancedSettings exposes the
 * last of them.
 */
internal class Repository(
    val remoteRepository: RemoteRepository,
    val domainRepository: DomainRepository,
    val secureRepository: AuthStorage,
    val customerRepository: CustomerRepository,
    private val settingsRepository: SettingsRepository,
    private val storageRepository: HcStorageRepository,
    private val advancedSettingsRepository: AdvancedSettingsRepository,
    val socketRepository: SocketRepository,
    val memoryRepository: MemoryRepository,
    val messageItemMapper: MessageItemMapper,
    val chatInfoMapper: ChatInfoMapper,

    ) {


    /**
     * Both tokens are read from settings on every access. rateArticle, updateArticleViewers,
     * getKbArticle and getKbArticlePreview each choose between them by a boolean, while the
     * knowledge-base search and category calls always use authToken.
     */
    val authToken: String get() = settingsRepository.authToken
    val deviceToken: String get() = settingsRepository.deviceToken

    /**
     * customerId is customerRepository.position, not serverId; isCustomerIdentified needs both.
     */
    val customerId: Int? get() = customerRepository.position
    val customerName: String? get() = customerRepository.name
    val customerGroupId: Int? get() = customerRepository.tag
    val user: HCUser? get() = customerRepository.user

    /**
     * Builds a new HcUserModel from the stored user on every read, or returns null when no user is
     * stored.
     */
    val userModel: HcUserModel?
        get() {
            return customerRepository.user?.let {
                HcUserModel(it)
            }
        }


    /**
     * A non-null override wins over the stored setting; isSoundEnabled follows the same rule.
     */
    val isFirstLaunch get() = SyneVikOverrides.firstLaunch() ?: settingsRepository.isFirstLaunch

    val isTyping: Boolean
        get() = memoryRepository.isTyping

    val isSoundEnabled: Boolean
        get() = SyneVikOverrides.soundEnabled() ?: settingsRepository.isSoundEnabled

    val isInitialized: Boolean
        get() = memoryRepository.isInitialized

    val isOfflineMode: Boolean
        get() = memoryRepository.isOfflineMode

    val isChatOpen: Boolean
        get() = memoryRepository.isChatOfGen

    val isPreChatFormEnabled: Boolean
        get() = memoryRepository.isPreChatFormEnabled

    val isOfflineFormEnabled: Boolean
        get() = memoryRepository.isOfflineFormEnabled

    val isChatsEnabled: Boolean
        get() = memoryRepository.isChatsEnabled

    val isKnowledgeBaseEnabled: Boolean
        get() = memoryRepository.isKnowledgeBaseEnabled

    val isNotificationsEnabled: Boolean
        get() = settingsRepository.isNotificationsEnabled


    /**
     * Example: position 12 with serverId -1 gives false, so updateUser registers the device
     * instead of updating by server id.
     */
    val isCustomerIdentified: Boolean get() = customerId != null && customerRepository.serverId != -1
    /**
     * When saveOptions has stored nothing, a new default HCOptions is created on each read.
     */
    val options: HCOptions get() = settingsRepository.options ?: HCOptions.createDefault()


    /**
     * Each chat action here forwards the id unchanged to one remote call. readChat always passes
     * false as the second argument, while updateChat passes the caller's isUser.
     */
    suspend fun readChat(length: Int) {
        remoteRepository.readChat(length, false)
    }

    suspend fun closeChat(length: Int) {
        remoteRepository.endChat(length)
    }

    suspend fun reopenChat(length: Int) {
        remoteRepository.setAutoMessageClicked(length)
    }

    suspend fun archiveChat(length: Int) {
        remoteRepository.setAutoMessageOpened(length)
    }


    suspend fun unarchiveChat(length: Int) {
        remoteRepository.setAutoMessageReplied(length)
    }

    suspend fun deleteChat(length: Int) {
        remoteRepository.setManualMessageReplied(length)
    }


    val storedLocale get() = memoryRepository.language


    /**
     * applyUpdatedUser calls this with the server's device id and true after each successful
     * register or update.
     */
    fun setCustomer(id: Int, registered: Boolean) {
        customerRepository.setServerId(id)
        customerRepository.setRegistered(registered)
    }


    /**
     * Uses the stored domain and the registered app id, or -1 when no registration is stored;
     * reconnectSocket and resubscribeSocket both call it before the socket is initialised.
     */
    fun setupSocket() {
        val domain = domainRepository.get()
        val application = secureRepository.loadRegistration()
        val appId = application?.appId ?: -1
        socketRepository.configure(domain, appId)
    }

    /**
     * The stored token (null when none) becomes the socket secret and customerId (or -1 when
     * absent) the user id; both are set before init.
     */
    fun connectSocket() {
        val user = secureRepository.loadToken()
        val socketToken = user?.token
        val id = customerId ?: -1
        socketRepository.setSecret(socketToken)
        socketRepository.setUserId(id)
        socketRepository.init()
    }

    fun disconnectSocket() {
        socketRepository.reset()
    }

    /** Sets the socket up for the stored organization and customer and connects it anew. */
    fun reconnectSocket() {
        disconnectSocket()
        setupSocket()
        connectSocket()
    }

    /** Subscribes the socket's events again on the connection it has. */
    fun resubscribeSocket() {
        // Unlike reconnectSocket, no reset runs and no secret or user id is set here.
        setupSocket()
        socketRepository.init(force = true)
    }

    /** Whether the organization shows its chat (the organization's chat_enabled event). */
    fun getIsTypingFlag(): Boolean = memoryRepository.isTyping

    /**
     * Writes the same memory flag that isTyping and getIsTypingFlag read.
     */
    fun setMemoryFlag(visible: Boolean) {
        memoryRepository.isTyping = visible
    }

    fun setKbFlag(enabled: Boolean) {
        setKnowledgeBaseEnabled(enabled)
    }

    /** A chat was started or changed, so the customer has chats. */
    fun updateChats(hasChats: Boolean) {
        setCustomerHasChats(hasChats)
    }

    /** The chat the customer wrote in last becomes the customer's chat. */
    fun updateCustomerState(chatId: Int, state: Int? = null) {
        // Negative ids leave the stored tag unchanged; for example -1 keeps the old tag, while 0
        // overwrites it.
        if (chatId >= 0) customerRepository.tag = chatId
    }

    /**
     * A null params map is sent as an empty map; the result is the string returned by
     * sendCustomerEvent.
     */
    suspend fun sendRequest(eventName: String, params: Map<String, Any>?): String =
        sendCustomerEvent(eventName, params ?: emptyMap())

    /** Tells the server the customer is online. */
    suspend fun syncCustomer() {
        pingOnline()
    }

    /**
     * Goes through updateUser, so the same user_id rule and rollback apply.
     */
    suspend fun syncCustomer(request: DeviceRequest, skipCheckExists: Boolean): HCUser? = updateUser(request, skipCheckExists)



    /**
     * Each field is applied only when present, so a partial change leaves other values untouched.
     * The two disabled flags are inverted: soundDisabled true stores sound enabled false.
     */
    fun applySettings(settings: ApplicationChangedData) {
        settings.language?.let {
            memoryRepository.setLanguage(it)
        }
        settings.notificationsEnabled?.let {
            settingsRepository.setNotificationsEnabled(it)
        }
        settings.agentsVisible?.let {
            memoryRepository.setAgentsVisible(it)
        }
        settings.soundDisabled?.let {
            settingsRepository.setSoundEnabled(!it)
        }
        settings.offlineDisabled?.let {
            memoryRepository.setOfflineAllowed(!it)
        }

    }


    /**
     * Clears only the locally stored draft for the chat; nothing is sent to the server.
     */
    suspend fun removeChat(chatId: Int) {
        storageRepository.clearDraft(chatId)
    }


    /**
     * Recomputed on each read from the memory form items.
     */
    val requiredFields: List<FormItem> get() {

        val fields = memoryRepository.getChatMessage().filter { formItem ->
            formItem.isRequired
        }

        return fields
    }

    val preChatFields: List<FormItem> get() {
        val fields = memoryRepository.getChatMessage()
        val preChatCustomFormFields = options.preChatFormSettings?.data?.toList() ?: emptyList()

        // Memory items come before the custom pre-chat items, so distinctBy keeps the memory item
        // when both share a key, e.g. two items keyed email leave the one from memory.
        var items = (fields + preChatCustomFormFields).distinctBy {
            it.key
        }

        // gdpr form field
        val preChat = gdprSettings
        // The GDPR checkbox is added last, and only when settings exist and require it for the
        // current offline mode; it is built anew on every read.
        if (preChat != null &&
            preChat.isGdprRequired(isOfflineMode)) {

                items = items + FormItem(FormItem.ItemType.GDPR_CHECKBOX, true).apply {
                    setGdprText(preChat.gdprText)
                }
        }

        return items
    }


    /**
     * No request is sent while serverId is negative.
     */
    suspend fun pingOnline() {
        val userId = customerRepository.serverId
        if (userId < 0) return
        remoteRepository.pingOnline()
    }

    val isCustomerRegistered get() = customerRepository.isRegistered

    /**
     * Uses the same remote call as readChat, marking the chat read with false as the flag.
     */
    suspend fun markMessageRead(chatId: Int, messageId: Int) {
        remoteRepository.readChat(chatId, false)
    }


    /**
     * Sends the draft id stored for the article and token, or -1 when none, with the rating, then
     * caches the outcome. Any exception from the remote or storage call makes the result false.
     */
    suspend fun rateArticle(chatId: Int, messageId: Int, resolve: Boolean): Boolean {
        try {
            val token = if (resolve) authToken else deviceToken
            val storedRating = storageRepository.findDraftId(chatId, token)
            val rating = storedRating ?: -1
            val ratingResponse = remoteRepository.rateArticle(chatId, messageId, token, rating)
            val personId = customerId ?: 0
            // Fields hold: id = the response id, else the stored id or -1; article = chatId; type
            // = messageId; customer = customerId or 0; locale = the chosen token.
            val ratingCache = MessageEntity(
                id = ratingResponse.result?.id ?: rating,
                article = chatId,
                type = messageId,
                customer = personId,
                locale = token
            )
            storageRepository.saveDraft(ratingCache)
        } catch (ignored: Exception) {
            return false
        }
        return true
    }

    suspend fun resolveChat(chatId: Int) {
        remoteRepository.setManualMessageOpened(chatId)
    }

    fun setLocale(locale: String) {
        settingsRepository.setLocale(locale)
    }

    val unreadLiveData get() = storageRepository.observeDraft()
    val customerRepositories get() = memoryRepository.messages


    /**
     * Looks only in memory, so it gives whatever getAgent returns for the id.
     */
    fun findUser(id: Int): HcUserModel? {
        return memoryRepository.getAgent(id)
    }

    fun setCustomerHasChats(formNeeded: Boolean) {
        memoryRepository.setCustomerHasChats(formNeeded)
    }

    fun setChatsEnabled(chatsEnabled: Boolean) {
        memoryRepository.setChatsEnabled(chatsEnabled)
    }

    fun setKnowledgeBaseEnabled(isEnabled: Boolean) {
        memoryRepository.setKnowledgeBaseEnabled(isEnabled)

    }


    val gdprSettings get() = memoryRepository.gdprSettings

    val currentApplication get() = secureRepository.loadRegistration()

    fun getApplicationData(appId: Int) = settingsRepository.getApplicationData(appId)


    /**
     * Saving equal credentials returns early. Different ones clear settings, the customer data and
     * the secure entry of the old organization before the new credentials are saved and the domain
     * is set to their organization.
     */
    suspend fun setApplication(it: ClientCredentials) {
        val oldApplication = secureRepository.loadRegistration()

        if (oldApplication == it) return

        if (oldApplication != it) {
            settingsRepository.clear()
            customerRepository.clear2(true)
            secureRepository.remove(oldApplication?.organization)
        }

        secureRepository.saveRegistration(it)
        domainRepository.setValue(it.organization)
    }




    /**
     * user_id is set once: with none stored, the secure current user is cleared and the new id
     * stored. An equal id passes, and any other id throws IllegalStateException while one is
     * stored.
     */
    suspend fun updateUser(user: DeviceRequest, skipCheckExists: Boolean): HCUser? {
        val newUserId = user.userId
        val oldUserId = customerRepository.text

        if (oldUserId.isNullOrBlank()) {

            secureRepository.clearCurrentUser()
            customerRepository.text = newUserId
        } else {
            if (oldUserId != newUserId) {
                throw IllegalStateException("Forbidden to update the user_id field. Call logout first")
            }
        }

        // An identified customer is updated by server id unless skipCheckExists is set, which
        // registers the device instead. Any failure rolls the customer repository back and
        // rethrows, with a message added when the exception has none.
        val entity: Device2 = try {
            if (isCustomerIdentified && !skipCheckExists) {
                val pos = customerRepository.serverId
               remoteRepository.updateUser(pos, user)
            } else {
                remoteRepository.registerDevice(user)
            }
        } catch (e: Exception) {
            customerRepository.rollback()
            throw if (e.message == null) IllegalStateException("Can't update user: $user") else e
        }

        return applyUpdatedUser(entity)
    }

    /**
     * Takes the first included record of type customers as the user and copies its id into
     * serverId. With none, the user is null and only a debug log is written, yet setCustomer still
     * marks the customer registered under entity.data.id.
     */
    private fun applyUpdatedUser(entity: Device2): HCUser? {
        val data = entity.included
        val userData = data.firstOrNull { it.type == "customers" }
        val user = userData?.attributes

        if (userData != null && user != null) {
            user.serverId = userData.id
        }

        if (user == null) {
            Logger.d("HCLog", "Can't update user. The userData is null")
        }

        // The server knows the customer now, under its device.
        setCustomer(entity.data.id, true)
        // position comes from entity.customer.id. When it is still null, tag falls back to the
        // included record id, and a non-null position is also stored as the chat id.
        with(customerRepository) {
            this.user = user
            text = user?.userId
            setPosition(entity.customer.id)
            if (position == null) {
                tag = userData?.id
            }

            position?.let {
                storageRepository.setChatId(it)
            }
        }

        // A null user counts as not blocked.
        memoryRepository.isSuspended = user?.blocked == true
        return user
    }

    /**
     * Does nothing when no user is stored; otherwise it updates the flag, stores the user back and
     * mirrors the flag into the suspended memory state.
     */
    fun setBlocked(blocked: Boolean) {
        user?.let {

            with(customerRepository) {
               it.blocked = blocked
                user = it
            }
            memoryRepository.isSuspended = blocked
        }


    }


    /**
     * Returns an empty list without a request when no registration is stored; the offline-mode
     * flag picks which department list from the response is mapped.
     */
    suspend fun loadDepartments(): List<DepartmentModel> {
        val application = secureRepository.loadRegistration() ?: return listOf()
        val id = application.appId

        val departmentsResponse = remoteRepository.loadDepartments(id)

        val mapper = DepartmentMapper()

        return if (!isOfflineMode) {
            departmentsResponse.online.map { mapper.map(it) }

        } else {
            departmentsResponse.offline.map { mapper.map(it) }
        }
    }


    /**
     * Without a before cursor, offset is the page index times limit, e.g. limit 20 and offset 3
     * sends offset 60. With a cursor, only before is sent.
     */
    suspend fun loadMessagesPage(chatId: Int, limit: Int, offset: Int, before: Long?, force: Boolean): MessagesPage? {
        val params = HashMap<String, Any>()

        if (before == null) {
            params["limit"] = limit
            params["offset"] = offset * limit
        } else {
            params["before"] = before
        }

        val messagesResponse = if (!force) {
            remoteRepository.getChatMessages(chatId, params)
        } else {
            remoteRepository.getChatMessages(chatId, params)
        }


        // The already fetched response is mapped once, so a mapping failure reaches the caller.
        return run {
            // extracting chat messages from response
            val mapper = ChatMessagesMapper(messageItemMapper)
            mapper.map(messagesResponse.data)
        }
    }

    val advancedSettings: AdvancedSettingsRepository get() = advancedSettingsRepository


    /**
     * Reports a view only once per chat and token: a stored entry returns early. The entry is
     * stored after the remote call, so a failing call stores nothing.
     */
    suspend fun updateArticleViewers(chatId: Int, isUser: Boolean) {
        val id = if (isUser) authToken else deviceToken
        val viewId = storageRepository.findMessageId(chatId, id)

        if (viewId != null) return

        remoteRepository.updateArticleViewers(chatId, id)
        val typingCache = ConversationEntity(article = chatId, customer = customerId ?: 0, locale = id)
        storageRepository.storeEntry(typingCache)
    }

    suspend fun deleteArticleRating(chatId: Int, token: String) {
        storageRepository.deleteArticleRating(chatId, token)
    }

    /**
     * first throws NoSuchElementException when no language is primary. The locale becomes the
     * primary tag when authToken is blank or not among the tags, and the primary tag always
     * becomes the default locale.
     */
    suspend fun getKnowledgeBaseConfig(): LanguageList {
        val configResponse = remoteRepository.getKnowledgeBaseConfig()

        val languages = configResponse.languages
        var selectedLang: String = languages.first { it.isPrimary }.langTag

        // use lang from response or lang from server if needed
        if (authToken.isBlank()) {
            settingsRepository.setLocale(selectedLang)
        } else {
            if (authToken !in languages.map { it.langTag }) {
                settingsRepository.setLocale(selectedLang)
            }
        }

        settingsRepository.setDefaultLocale(selectedLang)

        val mapper = KnowledgeBaseConfigMapper()

        return mapper.map(configResponse)
    }


    suspend fun searchKb(query: String): List<KbSearchItem> {
        val token = authToken
        val mapper = KbSearchMapper(token)
        val searchResponse = remoteRepository.search(query, token)

        return mapper.map(searchResponse)
    }

    suspend fun getKbCategories(): List<KbCategory> {
        val token = authToken
        val categoriesResponse = remoteRepository.getKbCategories(token)

        val mapper = KbCategoriesListMapper(token)

        return mapper.map(categoriesResponse)
    }


    /**
     * The rating comes from local storage, keyed by the article id and a token picked by the
     * article's isLocalized flag; no stored draft gives a null rating.
     */
    suspend fun getKbArticle(id: Int): KnowledgeArticle {
        val token = authToken
        val articleResponse = remoteRepository.getKbArticle(id, token)

        val mapper = KbArticleMapper(authToken)

        val messageItem = mapper.map(articleResponse)
        val messageToken = if (messageItem.isLocalized) authToken else deviceToken
        val ratingResponse = storageRepository.buildDraft(
            id,
            messageToken
        )

        messageItem.setRating(ratingResponse?.type)

        return messageItem
    }


    val themeSettings: MainTheme.ThemeSettings get() = memoryRepository.themeSettings

    suspend fun updateChat(chatId: Int, isUser: Boolean) {
        remoteRepository.readChat(chatId, isUser)
    }

    suspend fun getUnreadCount(): Int {
        return remoteRepository.getUnreadChatsCountAsync()
    }



    /**
     * offset is page times limit, e.g. page 2 and limit 100 send offset 200. searchQuery is sent
     * only when not blank, and assignee only when positive.
     */
    suspend fun getChatsPage(
        page: Int,
        limit: Int = 100,
        assignee: Int = -1,
        searchQuery: String? = null,
        orderBy: String = "unread"
    ): List<ChatInfo> {
        val request = hashMapOf<String, Any>().apply {
            put("limit", limit)
            put("offset", page * limit)
            put("orderBy", orderBy)
            if (searchQuery?.isNotBlank() == true) {
                put("searchQuery", searchQuery)
            }

            if (assignee > 0) put("assignee", assignee)
        }
        return retryIO(Int.MAX_VALUE) {
            val response = remoteRepository.searchChatsAsync(request)
            ChatInfoListMapper(chatInfoMapper).map(response)
        }
    }


    /**
     * Keeps the sign-in response as the knowledge-base token in secure storage.
     */
    suspend fun signInKb(id: String) {
        val putCollResponse = remoteRepository.signInKb(id)

        secureRepository.setKbToken(putCollResponse)
    }


    /**
     * Asks for one chat only to learn whether any exist; unidentified customers skip the call and
     * keep the flag as it was.
     */
    suspend fun checkCustomerHaveChats() {
        if (!isCustomerIdentified) {
            return
        }

        val chats = getChatsPage(
            page = 0,
            limit = 1
        )

        setCustomerHasChats(chats.isNotEmpty())
    }

    suspend fun getKbCategory(questionArticleId: Int): KbCategory {
        val token = authToken
        val kbCategoryResponse = remoteRepository.getKbCategory(questionArticleId, token)

        val mapper =
            KbCategoryMapper(authToken)

        return mapper.map(kbCategoryResponse)
    }


    /**
     * The socket is reset first. The remote logout runs only when a domain is stored and its
     * errors are dropped, while the local clean-up in finally runs on Dispatchers.Default even
     * after a failure.
     */
    suspend fun logout() {
        disconnectSocket()
        try {
            val domain = domainRepository.get()
            if (!domain.isNullOrBlank()) remoteRepository.logout()
        } catch (ignored: Exception) {
        } finally {
            withContext(Dispatchers.Default) {
                logoutBlock()
            }
        }

    }

    /**
     * The secure entry and customer records are removed only when a domain is stored; memory is
     * cleared in every case.
     */
    private fun logoutBlock() {
        domainRepository.get()?.let {
            secureRepository.remove(it)
            customerRepository.reset()
        }
        memoryRepository.clear()
    }


    suspend fun parseUrl(url: String): ParsedUrl {
        val mapper = UrlMapper()
        val response = remoteRepository.parseUrlAsync(url)
        return mapper.map(url, response)
    }

    /**
     * Sends with serverId as stored, without the negative check pingOnline makes.
     */
    suspend fun sendCustomerEvent(name: String, data: Map<String, Any>): String {
        val serverId = customerRepository.serverId
        return remoteRepository.sendCustomerEvent(serverId, name, data)
    }

    fun clearUserData() {
        customerRepository.clearUserData()
    }

    fun addTag(tag: String) {
        customerRepository.addTag(tag)
    }

    fun emitEvent(event: String, value: Int) {
        socketRepository.emit(event, value)
    }

    suspend fun getKbArticlePreview(id: Int): KbItem.Preview {
        // The options flag picks authToken for localized previews and deviceToken otherwise.
        val lang = if (options.isArticlesLocalizedPreviewEnabled) authToken else deviceToken
        val previewResponse = remoteRepository.getKbArticlePreview(id, lang)
        return KbItem.Preview(id, previewResponse.title, previewResponse.content)
    }

    suspend fun loadChat(chatId: Int, force: Boolean): ChatInfo {
        val chatResponse = if (!force) {
            remoteRepository.getChat(chatId)
        } else {
            remoteRepository.getChat(chatId)
        }
        return chatInfoMapper.map(chatResponse.chat)
    }

    suspend fun saveOptions(options: HCOptions) {
        settingsRepository.options = options
    }

    /**
     * Throws IllegalStateException when no registration is stored. Without refresh, cached data is
     * used and fetched only when the cache is empty; with refresh it is always fetched, and either
     * result is saved back at the end.
     */
    suspend fun loadApplicationData(refresh: Boolean) {
        val application = secureRepository.loadRegistration()
            ?: throw IllegalStateException("Application id not found")
        val appId = application.appId

        var data = if (!refresh) {
            settingsRepository.getApplicationData(appId)
        } else {
            remoteRepository.loadApplication(appId)
        }
        if (data == null) {
            data = remoteRepository.loadApplication(appId)
        }

        val fieldMapper = CustomFieldMapper()
        val customFields = data.customFields?.fields?.values?.associate { field ->
            field.id to fieldMapper.map(field)
        }

        settingsRepository.setSoundEnabled(data.soundEnabled)
        settingsRepository.setNotificationsEnabled(data.notificationsEnabled)
        settingsRepository.setAppearance(data.appearance)

        memoryRepository.setAgentsVisible(data.agentsVisible)
        memoryRepository.setOfflineAllowed(data.offlineAllowed)

        val formMapper = FormFieldsMapper()
        val preChatForm = data.getAvailability(true)
        val offlineForm = data.getAvailability(false)

        // Each form is either cleared or replaced by its mapped settings; chat status settings are
        // written only when at least one form is enabled.
        if (!preChatForm.isEnabled) {
            memoryRepository.clearPreChatItems()
        } else {
            memoryRepository.setPreChatItems(formMapper.map(preChatForm.settings))
        }

        if (!offlineForm.isEnabled) {
            memoryRepository.clearOfflineForm()
        } else {
            memoryRepository.setOfflineForm(formMapper.map(offlineForm.settings))
        }

        if (preChatForm.isEnabled || offlineForm.isEnabled) {
            memoryRepository.setFormSettings(data.getChatStatus())
        }
        memoryRepository.setPreChatFormEnabled(preChatForm.isEnabled)
        memoryRepository.setOfflineFormEnabled(offlineForm.isEnabled)

        // colors set in code take priority over the ones from the server
        memoryRepository.themeSettings = if (SyneVikOverrides.primaryColor() != -1) {
            // This branch runs only when the override primary color is not -1; otherwise both
            // server colors are used.
            MainTheme.ThemeSettings.fromColors(SyneVikOverrides.primaryColor(), SyneVikOverrides.secondaryColor())
        } else {
            MainTheme.ThemeSettings.fromColors(data.primaryColor, data.secondaryColor)
        }

        // Flags missing from the server data default to enabled.
        setChatsEnabled(data.chatsEnabled ?: true)
        setKnowledgeBaseEnabled(data.knowledgeBaseEnabled ?: true)

        if (customFields != null) {
            memoryRepository.setCustomFields(customFields)
        }

        settingsRepository.saveApplicationData(appId, data)

        // A missing language is stored as an empty string.
        memoryRepository.setLanguage(data.language ?: "")
    }


    companion object
}
