package com.synevik.library

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.repository.remote.deserializers.NMessageItemDeserializer
import com.synevik.library.repository.remote.deserializers.TimeDataDeserializer
import com.synevik.library.utils.gson.LowercaseEnumTypeAdapterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object SdkModules {

    /**
     * Registers ChatFormState as a root-scope singleton, so every resolution shares one instance.
     */
    object SecondaryModule : Lambda<Unit>(1), Function1<KoinModule, Unit> {
        override fun invoke(module: KoinModule) {
            registerDefinitions(module)
        }

        fun registerDefinitions(module: KoinModule) {
            val scopes = ScopeRegistry.Companion
            val rootQualifier = scopes.rootScopeQualifier()
            val configBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(ChatFormState::class.java),
                qualifier = null,
                definition = ConfigDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val configSingle = SingleInstanceFactory(configBeanDefinition)
            module.addDefinition(configSingle)
            // Secondary-type binding happens only for singletons here; factory registrations below
            // skip this check.
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(configSingle)
            }
            // DefinitionCallback is given the module and the registered factory after it has been
            // added, so it sees the final registration.
            DefinitionCallback(module, configSingle)
        }

        object ConfigDefinition : Lambda<ChatFormState>(2), Function2<DefinitionScope, CloseableHolder, ChatFormState> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): ChatFormState {
                return provideConfig()
            }
        }

        fun provideConfig(): ChatFormState {
            return createConfig()
        }

        private fun createConfig(): ChatFormState {
            return ChatFormState()
        }
    }

    /**
     * Registers the cache, Gson, interceptors, qualified HTTP clients, Retrofit APIs, VideoLoader
     * and RemoteRepository in the root scope.
     */
    object NetworkModule : Lambda<Unit>(1), Function1<KoinModule, Unit> {
        override fun invoke(module: KoinModule) {
            registerDefinitions(module)
        }

        fun registerDefinitions(module: KoinModule) {
            val scopes = ScopeRegistry.Companion
            val rootQualifier = scopes.rootScopeQualifier()

            // Cache is a factory, so each resolution creates a new Cache object over the same
            // cacheDir; each OkHttpClient built below therefore holds its own Cache instance on a
            // shared directory.
            val cacheBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(Cache::class.java),
                qualifier = null,
                definition = CacheDefinition,
                kind = BeanScope.Factory,
                secondaryTypes = emptyList()
            )
            val cacheFactory = FactoryRegistration(cacheBeanDefinition)
            module.addDefinition(cacheFactory)
            DefinitionCallback(module, cacheFactory)

            val gsonBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(Gson::class.java),
                qualifier = null,
                definition = GsonDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val gsonSingle = SingleInstanceFactory(gsonBeanDefinition)
            module.addDefinition(gsonSingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(gsonSingle)
            }
            DefinitionCallback(module, gsonSingle)

            // AuthInterceptor2 is a singleton that needs AuthApi "auth", whose client is built
            // with authInterceptor = null, so resolving it does not loop back to itself.
            val authRepositoryBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(AuthInterceptor2::class.java),
                qualifier = null,
                definition = AuthRepositoryDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val authRepositorySingle = SingleInstanceFactory(authRepositoryBeanDefinition)
            module.addDefinition(authRepositorySingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(authRepositorySingle)
            }
            DefinitionCallback(module, authRepositorySingle)

            val deviceQualifier = QualifierFactory.qualifier("device")
            // OkHttpClient definitions are factories, so a new client (and a new Cache) is built
            // on every resolution; the API singletons below resolve theirs once and keep it.
            val deviceClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(OkHttpClient::class.java),
                qualifier = deviceQualifier,
                definition = DeviceClientDefinition,
                kind = BeanScope.Factory,
                secondaryTypes = emptyList()
            )
            val deviceClientFactory = FactoryRegistration(deviceClientBeanDefinition)
            module.addDefinition(deviceClientFactory)
            DefinitionCallback(module, deviceClientFactory)

            // The "video" client has a cache but no domain, auth or token interceptors, so video
            // loads send requests unchanged apart from the debug logger.
            val videoQualifier = QualifierFactory.qualifier("video")
            val videoClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(OkHttpClient::class.java),
                qualifier = videoQualifier,
                definition = VideoClientDefinition,
                kind = BeanScope.Factory,
                secondaryTypes = emptyList()
            )
            val videoClientFactory = FactoryRegistration(videoClientBeanDefinition)
            module.addDefinition(videoClientFactory)
            DefinitionCallback(module, videoClientFactory)

            // The "organization" and "kb" clients differ only in the interceptor wrapped around
            // AuthStore: AuthInterceptor for organization, TokenInterceptor for kb.
            val organizationQualifier = QualifierFactory.qualifier("organization")
            val organizationClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(OkHttpClient::class.java),
                qualifier = organizationQualifier,
                definition = OrganizationClientDefinition,
                kind = BeanScope.Factory,
                secondaryTypes = emptyList()
            )
            val organizationClientFactory = FactoryRegistration(organizationClientBeanDefinition)
            module.addDefinition(organizationClientFactory)
            DefinitionCallback(module, organizationClientFactory)

            val kbQualifier = QualifierFactory.qualifier("kb")
            val kbClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(OkHttpClient::class.java),
                qualifier = kbQualifier,
                definition = KbClientDefinition,
                kind = BeanScope.Factory,
                secondaryTypes = emptyList()
            )
            val kbClientFactory = FactoryRegistration(kbClientBeanDefinition)
            module.addDefinition(kbClientFactory)
            DefinitionCallback(module, kbClientFactory)

            // The "auth" client has a domain interceptor but no auth interceptors, since it serves
            // AuthApi, which AuthInterceptor2 itself depends on.
            val authQualifier = QualifierFactory.qualifier("auth")
            val authClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(OkHttpClient::class.java),
                qualifier = authQualifier,
                definition = AuthClientDefinition,
                kind = BeanScope.Factory,
                secondaryTypes = emptyList()
            )
            val authClientFactory = FactoryRegistration(authClientBeanDefinition)
            module.addDefinition(authClientFactory)
            DefinitionCallback(module, authClientFactory)

            // HcApi is registered twice under "device" and "organization", so callers must pass a
            // qualifier; an unqualified HcApi lookup matches neither.
            val deviceHcApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(HcApi::class.java),
                qualifier = deviceQualifier,
                definition = HcApiDefinition2,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val deviceHcApiSingle = SingleInstanceFactory(deviceHcApiBeanDefinition)
            module.addDefinition(deviceHcApiSingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(deviceHcApiSingle)
            }
            DefinitionCallback(module, deviceHcApiSingle)

            val organizationHcApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(HcApi::class.java),
                qualifier = organizationQualifier,
                definition = HcApiDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val organizationHcApiSingle = SingleInstanceFactory(organizationHcApiBeanDefinition)
            module.addDefinition(organizationHcApiSingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(organizationHcApiSingle)
            }
            DefinitionCallback(module, organizationHcApiSingle)

            val authApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(AuthApi::class.java),
                qualifier = authQualifier,
                definition = AuthApiDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val authApiSingle = SingleInstanceFactory(authApiBeanDefinition)
            module.addDefinition(authApiSingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(authApiSingle)
            }
            DefinitionCallback(module, authApiSingle)

            val kbApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(KbApi::class.java),
                qualifier = kbQualifier,
                definition = KbApiDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val kbApiSingle = SingleInstanceFactory(kbApiBeanDefinition)
            module.addDefinition(kbApiSingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(kbApiSingle)
            }
            DefinitionCallback(module, kbApiSingle)

            // "gateway" qualifies only BotApi, whose client is still the "device" client; the
            // qualifier selects the definition, not the client.
            val gatewayQualifier = QualifierFactory.qualifier("gateway")
            val botApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(BotApi::class.java),
                qualifier = gatewayQualifier,
                definition = BotApiDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val botApiSingle = SingleInstanceFactory(botApiBeanDefinition)
            module.addDefinition(botApiSingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(botApiSingle)
            }
            DefinitionCallback(module, botApiSingle)

            val videoLoaderBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(VideoLoader::class.java),
                qualifier = null,
                definition = VideoDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val videoLoaderSingle = SingleInstanceFactory(videoLoaderBeanDefinition)
            module.addDefinition(videoLoaderSingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(videoLoaderSingle)
            }
            DefinitionCallback(module, videoLoaderSingle)

            val remoteRepositoryBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = ClassRefs.kotlinClass(RemoteRepository::class.java),
                qualifier = null,
                definition = ApiBundleDefinition,
                kind = BeanScope.Singleton,
                secondaryTypes = emptyList()
            )
            val remoteRepositorySingle = SingleInstanceFactory(remoteRepositoryBeanDefinition)
            module.addDefinition(remoteRepositorySingle)
            if (module.hasSecondaryTypes()) {
                module.bindSecondaryType(remoteRepositorySingle)
            }
            DefinitionCallback(module, remoteRepositorySingle)
        }

        object CacheDefinition : Lambda<Cache>(2), Function2<DefinitionScope, CloseableHolder, Cache> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): Cache {
                // Needs an Android Context in the scope; resolving Cache fails if none was
                // provided.
                return provideCache(scope.resolveContext())
            }
        }

        object GsonDefinition : Lambda<Gson>(2), Function2<DefinitionScope, CloseableHolder, Gson> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): Gson {
                return provideGson()
            }
        }

        object AuthRepositoryDefinition : Lambda<AuthInterceptor2>(2), Function2<DefinitionScope, CloseableHolder, AuthInterceptor2> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): AuthInterceptor2 {
                // The "auth" qualifier must match the one used when registering AuthApi, or the
                // lookup fails.
                val authQualifier = QualifierFactory.qualifier("auth")
                return provideAuthRepository(
                    scope.get(ClassRefs.kotlinClass(AuthApi::class.java), authQualifier, null),
                    scope.get(ClassRefs.kotlinClass(DomainRepository::class.java), null, null),
                    scope.get(ClassRefs.kotlinClass(ChatController::class.java), null, null),
                    scope.get(ClassRefs.kotlinClass(AuthStore::class.java), null, null)
                )
            }
        }

        object DeviceClientDefinition : Lambda<OkHttpClient>(2), Function2<DefinitionScope, CloseableHolder, OkHttpClient> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): OkHttpClient {
                // Cache and DomainRepository are passed by position; the auth interceptor is named
                // because the interceptor parameter sits between them and is left at its null
                // default.
                return buildClient(
                    scope.get(ClassRefs.kotlinClass(Cache::class.java), null, null),
                    scope.get(ClassRefs.kotlinClass(DomainRepository::class.java), null, null),
                    authInterceptor = scope.get(ClassRefs.kotlinClass(AuthInterceptor2::class.java), null, null)
                )
            }
        }

        object VideoClientDefinition : Lambda<OkHttpClient>(2), Function2<DefinitionScope, CloseableHolder, OkHttpClient> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): OkHttpClient {
                return buildClient(
                    scope.get(ClassRefs.kotlinClass(Cache::class.java), null, null),
                    domainRepository = null,
                    interceptor = null,
                    authInterceptor = null
                )
            }
        }

        object OrganizationClientDefinition : Lambda<OkHttpClient>(2), Function2<DefinitionScope, CloseableHolder, OkHttpClient> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): OkHttpClient {
                return buildClient(
                    scope.get(ClassRefs.kotlinClass(Cache::class.java), null, null),
                    scope.get(ClassRefs.kotlinClass(DomainRepository::class.java), null, null),
                    interceptor = AuthInterceptor(scope.get(ClassRefs.kotlinClass(AuthStore::class.java), null, null)),
                    authInterceptor = null
                )
            }
        }

        object KbClientDefinition : Lambda<OkHttpClient>(2), Function2<DefinitionScope, CloseableHolder, OkHttpClient> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): OkHttpClient {
                return buildClient(
                    scope.get(ClassRefs.kotlinClass(Cache::class.java), null, null),
                    scope.get(ClassRefs.kotlinClass(DomainRepository::class.java), null, null),
                    interceptor = TokenInterceptor(scope.get(ClassRefs.kotlinClass(AuthStore::class.java), null, null)),
                    authInterceptor = null
                )
            }
        }

        object AuthClientDefinition : Lambda<OkHttpClient>(2), Function2<DefinitionScope, CloseableHolder, OkHttpClient> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): OkHttpClient {
                return buildClient(
                    scope.get(ClassRefs.kotlinClass(Cache::class.java), null, null),
                    scope.get(ClassRefs.kotlinClass(DomainRepository::class.java), null, null),
                    interceptor = null,
                    authInterceptor = null
                )
            }
        }

        object HcApiDefinition2 : Lambda<HcApi>(2), Function2<DefinitionScope, CloseableHolder, HcApi> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): HcApi {
                // Qualifier names here are repeated as plain strings; each one must stay equal to
                // the string used in registerDefinitions.
                val deviceQualifier = QualifierFactory.qualifier("device")
                return provideHcApi(
                    gson = scope.get(ClassRefs.kotlinClass(Gson::class.java), null, null),
                    client = scope.get(ClassRefs.kotlinClass(OkHttpClient::class.java), deviceQualifier, null)
                )
            }
        }

        object AuthApiDefinition : Lambda<AuthApi>(2), Function2<DefinitionScope, CloseableHolder, AuthApi> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): AuthApi {
                val authQualifier = QualifierFactory.qualifier("auth")
                return provideAuthApi(
                    gson = scope.get(ClassRefs.kotlinClass(Gson::class.java), null, null),
                    client = scope.get(ClassRefs.kotlinClass(OkHttpClient::class.java), authQualifier, null)
                )
            }
        }

        object KbApiDefinition : Lambda<KbApi>(2), Function2<DefinitionScope, CloseableHolder, KbApi> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): KbApi {
                val kbQualifier = QualifierFactory.qualifier("kb")
                return provideKbApi(
                    gson = scope.get(ClassRefs.kotlinClass(Gson::class.java), null, null),
                    client = scope.get(ClassRefs.kotlinClass(OkHttpClient::class.java), kbQualifier, null)
                )
            }
        }

        object BotApiDefinition : Lambda<BotApi>(2), Function2<DefinitionScope, CloseableHolder, BotApi> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): BotApi {
                // BotApi shares the "device" client with HcApi "device", so it gets the same auth
                // interceptor but a different base URL (getGatewayUrl).
                val deviceQualifier = QualifierFactory.qualifier("device")
                return provideBotApi(
                    gson = scope.get(ClassRefs.kotlinClass(Gson::class.java), null, null),
                    client = scope.get(ClassRefs.kotlinClass(OkHttpClient::class.java), deviceQualifier, null)
                )
            }
        }

        object VideoDefinition : Lambda<VideoLoader>(2), Function2<DefinitionScope, CloseableHolder, VideoLoader> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): VideoLoader {
                val context = scope.resolveContext()
                val videoQualifier = QualifierFactory.qualifier("video")
                return provideVideo(
                    context = context,
                    client = scope.get(ClassRefs.kotlinClass(OkHttpClient::class.java), videoQualifier, null)
                )
            }
        }

        object ApiBundleDefinition : Lambda<RemoteRepository>(2), Function2<DefinitionScope, CloseableHolder, RemoteRepository> {
            override fun invoke(scope: DefinitionScope, holder: CloseableHolder): RemoteRepository {
                // Each of these qualifiers has to match a registered definition; a mismatch only
                // shows up when RemoteRepository is first resolved.
                val deviceQualifier = QualifierFactory.qualifier("device")
                val organizationQualifier = QualifierFactory.qualifier("organization")
                val kbQualifier = QualifierFactory.qualifier("kb")
                val gatewayQualifier = QualifierFactory.qualifier("gateway")
                return provideApiBundle(
                    deviceApi = scope.get(ClassRefs.kotlinClass(HcApi::class.java), deviceQualifier, null),
                    organizationApi = scope.get(ClassRefs.kotlinClass(HcApi::class.java), organizationQualifier, null),
                    kbApi = scope.get(ClassRefs.kotlinClass(KbApi::class.java), kbQualifier, null),
                    botApi = scope.get(ClassRefs.kotlinClass(BotApi::class.java), gatewayQualifier, null)
                )
            }
        }

        fun provideGson(): Gson {
            return createGson()
        }

        fun provideCache(context: Context): Cache {
            return createCache(context)
        }

        private fun buildClient(
            cache: Cache? = null,
            domainRepository: DomainRepository? = null,
            interceptor: Interceptor? = null,
            authInterceptor: AuthInterceptor2? = null
        ): OkHttpClient {
            // Every client gets the same 3-minute read, write and connect timeouts, so a stalled
            // call can block its caller for up to three minutes per phase before failing.
            val builder = OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)

            if (cache != null) {
                builder.cache(cache)
            }
            if (domainRepository != null) {
                // DomainInterceptor is added before the other interceptors, so the auth and token
                // interceptors and the logger run on requests after it has had its turn.
                builder.addInterceptor(DomainInterceptor(domainRepository))
            }
            interceptor?.let { builder.addInterceptor(it) }
            // AuthInterceptor2 is added after the per-client interceptor; only the "device" client
            // passes one, so only device-bound APIs (HcApi "device" and BotApi) go through it.
            authInterceptor?.let { builder.addInterceptor(it) }
            // Full request/response body logging only while debug mode is on
            if (DebugFlags.isEnabled()) {
                val logging = HttpLoggingInterceptor()
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(logging)
            }
            return builder.build()
        }

        fun provideVideo(context: Context, client: OkHttpClient): VideoLoader {
            return createVideo(context, client)
        }

        fun provideAuthRepository(
            api: AuthApi,
            domainRepository: DomainRepository,
            chatController: ChatController,
            authStore: AuthStore
        ): AuthInterceptor2 {
            return createAuthRepository(api, domainRepository, chatController, authStore)
        }

        fun provideApiBundle(
            deviceApi: HcApi,
            organizationApi: HcApi,
            kbApi: KbApi,
            botApi: BotApi
        ): RemoteRepository {
            return createApiBundle(deviceApi, organizationApi, kbApi, botApi)
        }

        fun provideAuthApi(gson: Gson, client: OkHttpClient): AuthApi {
            return createAuthApi(gson, client)
        }

        fun provideHcApi(gson: Gson, client: OkHttpClient): HcApi {
            return createHcApi(gson, client)
        }

        fun provideBotApi(gson: Gson, client: OkHttpClient): BotApi {
            return createBotApi(gson, client)
        }

        fun provideKbApi(gson: Gson, client: OkHttpClient): KbApi {
            return createKbApi(gson, client)
        }

        private fun createGson(): Gson {
            // TimeData and AttachmentInfo get custom deserializers; the enum factory covers every
            // enum type that has no more specific adapter.
            return GsonBuilder()
                .registerTypeAdapter(TimeData::class.java, TimeDataDeserializer())
                .registerTypeAdapter(AttachmentInfo::class.java, NMessageItemDeserializer())
                .registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setLenient()
                .create()
        }

        private fun createCache(context: Context): Cache {
            // The HTTP response cache lives in the app cache directory and is capped at 10 * 1024
            // * 1024 = 10,485,760 bytes (10 MiB).
            return Cache(context.cacheDir, 10 * 1024 * 1024)
        }

        private fun createVideo(context: Context, client: OkHttpClient): VideoLoader {
            return VideoLoader.Builder()
                .context(context)
                .okHttpClient(client)
                .crossfade(true)
                .debugLogging(DebugFlags.isEnabled()).build()
        }

        private fun createAuthRepository(
            api: AuthApi,
            domainRepository: DomainRepository,
            chatController: ChatController,
            authStore: AuthStore
        ): AuthInterceptor2 {
            return AuthInterceptor2(api, domainRepository, chatController, authStore)
        }

        private fun createApiBundle(
            deviceApi: HcApi,
            organizationApi: HcApi,
            kbApi: KbApi,
            botApi: BotApi
        ): RemoteRepository {
            return RemoteRepository(deviceApi, organizationApi, kbApi, botApi)
        }

        private fun createAuthApi(gson: Gson, client: OkHttpClient): AuthApi {
            // AuthApi and HcApi share getApiBaseUrl(); they differ only by the client and its
            // interceptors.
            return gson.createRetrofit<AuthApi>(getApiBaseUrl(), client)
        }

        private fun createHcApi(gson: Gson, client: OkHttpClient): HcApi {
            return gson.createRetrofit<HcApi>(getApiBaseUrl(), client)
        }

        private fun createBotApi(gson: Gson, client: OkHttpClient): BotApi {
            return gson.createRetrofit<BotApi>(getGatewayUrl(), client)
        }

        private fun createKbApi(gson: Gson, client: OkHttpClient): KbApi {
            return gson.createRetrofit<KbApi>(getKbBaseUrl(), client)
        }

        /**
         * reified T lets create(T::class.java) pick the service interface from the call-site type
         * argument. Retrofit requires the base URL to end in "/", or build() throws.
         */
        private inline fun <reified T> Gson.createRetrofit(url: String, client: OkHttpClient): T {
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(this))
                .addCallAdapterFactory(CallAdapterFactoryHolder.factory())
                .client(client)
                .build()
                .create(T::class.java)
        }
    }
}
