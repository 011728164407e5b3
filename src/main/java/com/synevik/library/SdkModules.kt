/*
 * Builds the SDK's Koin dependency graph and works out the hosts its HTTP clients call. The TLD
 * fields feed the URL getters. The Retrofit factories in NetworkModule read those getters only
 * when each API singleton is first built, so the TLDs must be set before any API is resolved.
 * NetworkModule builds root-scope bean definitions by hand: one Cache and one Gson singleton,
 * qualified OkHttpClient factories that differ only in their interceptors, and API singletons that
 * each resolve one of those clients. The other vals are Koin modules, some written with the DSL
 * and some returned by other declare() calls, and the application loads them together.
 */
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
import coil.ImageLoader
import coil.util.DebugLogger
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.android.ext.koin.androidApplication
import android.app.Application
import com.synevik.library.repository.storage.database.HcSdkDatabase

/**
 * The opt-in lets the hand-built registrations below call Koin members marked KoinInternalApi.
 */
@OptIn(KoinInternalApi::class)
internal object SdkModules {

    /**
     * Appended to the gateway, primary dps and API hosts. It may instead hold a whole address with
     * a scheme, and hostAddress then replaces every host built from it.
     */
    var primaryTld: String = "example"

    /**
     * Read only by dpsSecondaryUrl and replaced only through setCrunchTld.
     */
    var secondaryTld: String = "example"

    val gatewayUrl: String
        /**
         * Renamed on the JVM because its default getter name, getGatewayUrl, would clash with the
         * getGatewayUrl function below. It is used only when primaryTld holds no scheme.
         */
        @JvmName("gatewayHost") get() = "https://gateway.chatvendor." + primaryTld

    /**
     * Rebuilt on each read, so it always follows the current secondaryTld.
     */
    val dpsSecondaryUrl: String
        get() = "https://_dps_.vendorcdn." + secondaryTld

    /**
     * Uses the same host label as dpsSecondaryUrl, but under the other host and primaryTld.
     */
    val dpsPrimaryUrl: String
        get() = "https://_dps_.chatvendor." + primaryTld

    /**
     * Changes every URL derived from primaryTld. Retrofit APIs that are already built keep the
     * base URL they were created with.
     */
    fun setHcTld(tld: String) {
        primaryTld = tld
    }

    /**
     * Affects only dpsSecondaryUrl.
     */
    fun setCrunchTld(tld: String) {
        secondaryTld = tld
    }

    /** A host given as a whole address (http://127.0.0.1:8080) serves every organization and the gateway. */
    private val hostAddress: String?
        get() = primaryTld.takeIf { it.contains("://") }?.trimEnd('/')

    /**
     * With a plain TLD, the domain becomes the first label in front of the fixed host and
     * primaryTld. A null domain is put into the template as the text "null". When primaryTld is a
     * whole address, the domain is ignored and that address is returned.
     */
    fun organizationUrl(domain: String?): String = hostAddress ?: "https://$domain.synevik.$primaryTld"

    fun getApiBaseUrl(): String = (hostAddress ?: "https://api.synevik.$primaryTld") + "/"

    /**
     * KbApi uses the same base URL as HcApi and AuthApi. The only difference is the client each
     * one gets.
     */
    fun getKbBaseUrl(): String = getApiBaseUrl()

    fun getGatewayUrl(): String = (hostAddress?.let { "$it/gateway" } ?: gatewayUrl) + "/"

    /**
     * Declares the organization and device HcApi with the DSL. Each one resolves the shared Gson
     * and the OkHttpClient with its own qualifier.
     */
    val hcApiModule = module {
        single<HcApi>(named("organization")) {
            NetworkModule.provideHcApi(
                gson = get(),
                client = get(named("organization"))
            )
        }
        single<HcApi>(named("device")) {
            NetworkModule.provideHcApi(
                gson = get(),
                client = get(named("device"))
            )
        }
        // The gateway BotApi has no client of its own. It reuses the device client, so its calls
        // to getGatewayUrl pass through the device client's domain and auth interceptors.
        single<BotApi>(named("gateway")) {
            NetworkModule.provideBotApi(
                gson = get(),
                client = get(named("device"))
            )
        }
    }

    /**
     * Declares a database singleton and a RoomRepository singleton on top of it. The repository
     * finds the database by its type alone.
     */
    val databaseModule = module {
        // The flag is ignored; the database is always created with false.
        fun createDatabase(application: Application, inMemory: Boolean): HcSdkDatabase =
            HcSdkDatabase.create(application, false)

        fun createDao(database: HcSdkDatabase): RoomRepository = RoomRepository(database)

        // androidApplication() only works if Koin was started with an Android context. Otherwise
        // resolving this definition fails.
        single { createDatabase(androidApplication(), false) }
        single { createDao(get()) }
    }


    /**
     * MessagesSender is registered under the "hc_sdk" qualifier, so callers must ask for it by
     * that name. It receives the device HcApi, the gateway BotApi and the sender label "customer".
     */
    val apiServiceModule = module {
        fun createApiClient(
            context: Context,
            hcService: HcApi,
            botService: BotApi
        ): MessagesSender = MessagesSender(context, hcService, botService, sender = "customer")

        single(named("hc_sdk")) {
            createApiClient(
                androidContext(),
                get(named("device")),
                get(named("gateway"))
            )
        }
    }


    /**
     * Calls both Function1 objects on this module. Each one runs its registerDefinitions and adds
     * its bean definitions to the module directly, without the DSL.
     */
    val networkModule = module {
        NetworkModule(this)
        SecondaryModule(this)
    }

    /** Notifications need nothing from the container: NotificationReceiver builds its own. */
    val notificationModule = module { }

    val storageModule = DispatcherModule.declare()

    /** Preferences are declared with the session (sessionModule). */
    val preferencesModule = module { }

    val chatModule = SocketModule.declare()

    /** The stored session: preference files, tokens, the customer and the settings. */
    val sessionModule = StorageModule.declare()

    /** The services the SDK's screens and workers resolve with a context of their own. */
    val workerModule = ContextModule.declare()

    /**
     * Pulls in the definitions returned by CoreModule.declare(), then adds the placeholder map and
     * two mappers.
     */
    val repositoryModule = module {
        includes(CoreModule.declare())
        // Localized labels for boolean placeholder values
        single(named("replacementData")) {
            // A single, so both strings are read from the context once, on first resolution, and
            // kept. A later change of locale does not reach this map.
            mapOf(
                "true" to androidContext().getString(R.string.hc_yes),
                "false" to androidContext().getString(R.string.hc_no)
            )
        }
        // A factory, so each injection gets a new mapper.
        factory { NMessageToMessageItemMapper() }
        // The first two constructor arguments are resolved by the types DraftMessageMapper
        // declares. CustomerMapper is created here rather than taken from the container.
        factory { DraftMessageMapper(get(), get(), CustomerMapper()) }
    }

    /**
     * Implements Function1 over Module so that networkModule can call it. It registers
     * ChatFormState as a singleton in the root scope.
     */
    object SecondaryModule : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(module: Module) {
            registerDefinitions(module)
        }

        fun registerDefinitions(module: Module) {
            val scopes = ScopeRegistry.Companion
            // "_root_" is the qualifier of Koin's root scope, so the definition belongs to that
            // scope.
            val rootQualifier = named("_root_")
            // It has no qualifier and no secondary types, so it is found only by asking for
            // ChatFormState itself.
            val configBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(ChatFormState::class.java),
                qualifier = null,
                definition = ConfigDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            // SingleInstanceFactory keeps the first instance it creates. indexPrimaryType then
            // records it under its type, qualifier and scope, which is how get() finds it.
            val configSingle = SingleInstanceFactory(configBeanDefinition)
            module.indexPrimaryType(configSingle)
            // The instance is created eagerly only when KoinModuleFlags reports the module as
            // created at start. Otherwise it is built on the first get.
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(configSingle)
            }
            KoinDefinition(module, configSingle)
        }

        /**
         * Ignores both the scope and the parameters. Every call gives a new ChatFormState, and the
         * singleton factory makes that call once.
         */
        object ConfigDefinition : Lambda<ChatFormState>(2), Function2<Scope, ParametersHolder, ChatFormState> {
            override fun invoke(scope: Scope, holder: ParametersHolder): ChatFormState {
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
     * Registers the cache, Gson, interceptors, qualified HTTP clients, Retrofit APIs, ImageLoader
     * and RemoteRepository in the root scope.
     */
    object NetworkModule : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(module: Module) {
            registerDefinitions(module)
        }

        /**
         * This only declares definitions; nothing is built here. Each singleton goes through the
         * same four steps as in SecondaryModule. The five OkHttpClient definitions skip the
         * created-at-start step because they are factories.
         */
        fun registerDefinitions(module: Module) {
            val scopes = ScopeRegistry.Companion
            val rootQualifier = named("_root_")

            // Cache is a singleton, so every OkHttpClient built below shares one Cache instance
            // on its directory.
            val cacheBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(Cache::class.java),
                qualifier = null,
                definition = CacheDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val cacheFactory = SingleInstanceFactory(cacheBeanDefinition)
            module.indexPrimaryType(cacheFactory)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(cacheFactory)
            }
            KoinDefinition(module, cacheFactory)

            val gsonBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(Gson::class.java),
                qualifier = null,
                definition = GsonDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val gsonSingle = SingleInstanceFactory(gsonBeanDefinition)
            module.indexPrimaryType(gsonSingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(gsonSingle)
            }
            KoinDefinition(module, gsonSingle)

            // Registered by type only, with no qualifier, and the device client resolves it the
            // same way.
            val authRepositoryBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(AuthInterceptor2::class.java),
                qualifier = null,
                definition = AuthRepositoryDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val authRepositorySingle = SingleInstanceFactory(authRepositoryBeanDefinition)
            module.indexPrimaryType(authRepositorySingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(authRepositorySingle)
            }
            KoinDefinition(module, authRepositorySingle)

            val deviceQualifier = named("device")
            // OkHttpClient definitions are factories, so a new client (sharing the one Cache) is
            // built on every resolution; the API singletons below resolve theirs once and keep it.
            val deviceClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(OkHttpClient::class.java),
                qualifier = deviceQualifier,
                definition = DeviceClientDefinition,
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
            // The factory definition is wrapped in FactoryRegistration. Unlike the singletons, it
            // is never prepared for creation at start.
            val deviceClientFactory = FactoryRegistration(deviceClientBeanDefinition)
            module.indexPrimaryType(deviceClientFactory)
            KoinDefinition(module, deviceClientFactory)

            // All five clients share the OkHttpClient type, so only the qualifier tells them
            // apart. Resolving OkHttpClient with no qualifier matches none of them.
            val videoQualifier = named("video")
            val videoClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(OkHttpClient::class.java),
                qualifier = videoQualifier,
                definition = VideoClientDefinition,
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
            val videoClientFactory = FactoryRegistration(videoClientBeanDefinition)
            module.indexPrimaryType(videoClientFactory)
            KoinDefinition(module, videoClientFactory)

            val organizationQualifier = named("organization")
            val organizationClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(OkHttpClient::class.java),
                qualifier = organizationQualifier,
                definition = OrganizationClientDefinition,
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
            val organizationClientFactory = FactoryRegistration(organizationClientBeanDefinition)
            module.indexPrimaryType(organizationClientFactory)
            KoinDefinition(module, organizationClientFactory)

            val kbQualifier = named("kb")
            val kbClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(OkHttpClient::class.java),
                qualifier = kbQualifier,
                definition = KbClientDefinition,
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
            val kbClientFactory = FactoryRegistration(kbClientBeanDefinition)
            module.indexPrimaryType(kbClientFactory)
            KoinDefinition(module, kbClientFactory)

            val authQualifier = named("auth")
            val authClientBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(OkHttpClient::class.java),
                qualifier = authQualifier,
                definition = AuthClientDefinition,
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
            val authClientFactory = FactoryRegistration(authClientBeanDefinition)
            module.indexPrimaryType(authClientFactory)
            KoinDefinition(module, authClientFactory)

            // Each API singleton resolves the client whose qualifier matches its own. The one
            // exception is BotApi, qualified "gateway", which resolves the device client.
            val deviceHcApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(HcApi::class.java),
                qualifier = deviceQualifier,
                definition = HcApiDefinition2,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val deviceHcApiSingle = SingleInstanceFactory(deviceHcApiBeanDefinition)
            module.indexPrimaryType(deviceHcApiSingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(deviceHcApiSingle)
            }
            KoinDefinition(module, deviceHcApiSingle)

            val organizationHcApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(HcApi::class.java),
                qualifier = organizationQualifier,
                definition = HcApiDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val organizationHcApiSingle = SingleInstanceFactory(organizationHcApiBeanDefinition)
            module.indexPrimaryType(organizationHcApiSingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(organizationHcApiSingle)
            }
            KoinDefinition(module, organizationHcApiSingle)

            val authApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(AuthApi::class.java),
                qualifier = authQualifier,
                definition = AuthApiDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val authApiSingle = SingleInstanceFactory(authApiBeanDefinition)
            module.indexPrimaryType(authApiSingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(authApiSingle)
            }
            KoinDefinition(module, authApiSingle)

            val kbApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(KbApi::class.java),
                qualifier = kbQualifier,
                definition = KbApiDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val kbApiSingle = SingleInstanceFactory(kbApiBeanDefinition)
            module.indexPrimaryType(kbApiSingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(kbApiSingle)
            }
            KoinDefinition(module, kbApiSingle)

            val gatewayQualifier = named("gateway")
            val botApiBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(BotApi::class.java),
                qualifier = gatewayQualifier,
                definition = BotApiDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val botApiSingle = SingleInstanceFactory(botApiBeanDefinition)
            module.indexPrimaryType(botApiSingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(botApiSingle)
            }
            KoinDefinition(module, botApiSingle)

            // ImageLoader has no qualifier and loads through the "video" client.
            val videoLoaderBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(ImageLoader::class.java),
                qualifier = null,
                definition = VideoDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val videoLoaderSingle = SingleInstanceFactory(videoLoaderBeanDefinition)
            module.indexPrimaryType(videoLoaderSingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(videoLoaderSingle)
            }
            KoinDefinition(module, videoLoaderSingle)

            // RemoteRepository needs four APIs. Resolving it first builds whichever of those APIs,
            // and their clients, do not exist yet.
            val remoteRepositoryBeanDefinition = BeanDefinition(
                scopeQualifier = rootQualifier,
                primaryType = Reflection.getOrCreateKotlinClass(RemoteRepository::class.java),
                qualifier = null,
                definition = ApiBundleDefinition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
            val remoteRepositorySingle = SingleInstanceFactory(remoteRepositoryBeanDefinition)
            module.indexPrimaryType(remoteRepositorySingle)
            if (KoinModuleFlags.createdAtStart(module)) {
                module.prepareForCreationAtStart(remoteRepositorySingle)
            }
            KoinDefinition(module, remoteRepositorySingle)
        }

        /**
         * Calling androidContext() on the scope needs the Android context to have been registered
         * when Koin started.
         */
        object CacheDefinition : Lambda<Cache>(2), Function2<Scope, ParametersHolder, Cache> {
            override fun invoke(scope: Scope, holder: ParametersHolder): Cache {
                return provideCache(scope.androidContext())
            }
        }

        object GsonDefinition : Lambda<Gson>(2), Function2<Scope, ParametersHolder, Gson> {
            override fun invoke(scope: Scope, holder: ParametersHolder): Gson {
                return provideGson()
            }
        }

        /**
         * AuthInterceptor2 needs the "auth" AuthApi. The "auth" client behind that API adds no
         * AuthInterceptor2, which stops the device client, AuthInterceptor2 and AuthApi from
         * needing each other in a loop. Adding AuthInterceptor2 to the auth client would make its
         * own resolution depend on itself.
         */
        object AuthRepositoryDefinition : Lambda<AuthInterceptor2>(2), Function2<Scope, ParametersHolder, AuthInterceptor2> {
            override fun invoke(scope: Scope, holder: ParametersHolder): AuthInterceptor2 {
                val authQualifier = named("auth")
                return provideAuthRepository(
                    scope.get(Reflection.getOrCreateKotlinClass(AuthApi::class.java), authQualifier, null),
                    scope.get(Reflection.getOrCreateKotlinClass(DomainRepository::class.java), null, null),
                    scope.get(Reflection.getOrCreateKotlinClass(CustomerRepository::class.java), null, null),
                    scope.get(Reflection.getOrCreateKotlinClass(AuthStorage::class.java), null, null)
                )
            }
        }

        /**
         * The device client adds the domain interceptor and then AuthInterceptor2. The device
         * HcApi and the gateway BotApi both use it.
         */
        object DeviceClientDefinition : Lambda<OkHttpClient>(2), Function2<Scope, ParametersHolder, OkHttpClient> {
            override fun invoke(scope: Scope, holder: ParametersHolder): OkHttpClient {
                return buildClient(
                    scope.get(Reflection.getOrCreateKotlinClass(Cache::class.java), null, null),
                    scope.get(Reflection.getOrCreateKotlinClass(DomainRepository::class.java), null, null),
                    authInterceptor = scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor2::class.java), null, null)
                )
            }
        }

        /**
         * The video client keeps only the cache. Its requests pass through no domain, extra or
         * auth interceptor.
         */
        object VideoClientDefinition : Lambda<OkHttpClient>(2), Function2<Scope, ParametersHolder, OkHttpClient> {
            override fun invoke(scope: Scope, holder: ParametersHolder): OkHttpClient {
                return buildClient(
                    scope.get(Reflection.getOrCreateKotlinClass(Cache::class.java), null, null),
                    domainRepository = null,
                    interceptor = null,
                    authInterceptor = null
                )
            }
        }

        /**
         * A new AuthInterceptor3 is made for each client built here, wrapping the AuthStorage
         * resolved by type. There is no AuthInterceptor2 on this client.
         */
        object OrganizationClientDefinition : Lambda<OkHttpClient>(2), Function2<Scope, ParametersHolder, OkHttpClient> {
            override fun invoke(scope: Scope, holder: ParametersHolder): OkHttpClient {
                return buildClient(
                    scope.get(Reflection.getOrCreateKotlinClass(Cache::class.java), null, null),
                    scope.get(Reflection.getOrCreateKotlinClass(DomainRepository::class.java), null, null),
                    interceptor = AuthInterceptor3(scope.get(Reflection.getOrCreateKotlinClass(AuthStorage::class.java), null, null)),
                    authInterceptor = null
                )
            }
        }

        /**
         * Same as the organization client, except that the extra interceptor is a new
         * TokenInterceptor over AuthStorage.
         */
        object KbClientDefinition : Lambda<OkHttpClient>(2), Function2<Scope, ParametersHolder, OkHttpClient> {
            override fun invoke(scope: Scope, holder: ParametersHolder): OkHttpClient {
                return buildClient(
                    scope.get(Reflection.getOrCreateKotlinClass(Cache::class.java), null, null),
                    scope.get(Reflection.getOrCreateKotlinClass(DomainRepository::class.java), null, null),
                    interceptor = TokenInterceptor(scope.get(Reflection.getOrCreateKotlinClass(AuthStorage::class.java), null, null)),
                    authInterceptor = null
                )
            }
        }

        /**
         * Adds only the domain interceptor. This keeps the calls AuthInterceptor2 makes through
         * AuthApi outside its own interception.
         */
        object AuthClientDefinition : Lambda<OkHttpClient>(2), Function2<Scope, ParametersHolder, OkHttpClient> {
            override fun invoke(scope: Scope, holder: ParametersHolder): OkHttpClient {
                return buildClient(
                    scope.get(Reflection.getOrCreateKotlinClass(Cache::class.java), null, null),
                    scope.get(Reflection.getOrCreateKotlinClass(DomainRepository::class.java), null, null),
                    interceptor = null,
                    authInterceptor = null
                )
            }
        }

        /**
         * The organization HcApi: shared Gson, the "organization" client and the API base URL.
         */
        object HcApiDefinition : Lambda<HcApi>(2), Function2<Scope, ParametersHolder, HcApi> {
            override fun invoke(scope: Scope, holder: ParametersHolder): HcApi {
                val organizationQualifier = named("organization")
                return provideHcApi(
                    gson = scope.get(Reflection.getOrCreateKotlinClass(Gson::class.java), null, null),
                    client = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), organizationQualifier, null)
                )
            }
        }

        /**
         * The device HcApi: it differs from HcApiDefinition only in resolving the "device" client.
         */
        object HcApiDefinition2 : Lambda<HcApi>(2), Function2<Scope, ParametersHolder, HcApi> {
            override fun invoke(scope: Scope, holder: ParametersHolder): HcApi {
                val deviceQualifier = named("device")
                return provideHcApi(
                    gson = scope.get(Reflection.getOrCreateKotlinClass(Gson::class.java), null, null),
                    client = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), deviceQualifier, null)
                )
            }
        }

        /**
         * AuthApi on the API base URL through the "auth" client.
         */
        object AuthApiDefinition : Lambda<AuthApi>(2), Function2<Scope, ParametersHolder, AuthApi> {
            override fun invoke(scope: Scope, holder: ParametersHolder): AuthApi {
                val authQualifier = named("auth")
                return provideAuthApi(
                    gson = scope.get(Reflection.getOrCreateKotlinClass(Gson::class.java), null, null),
                    client = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), authQualifier, null)
                )
            }
        }

        /**
         * KbApi on getKbBaseUrl through the "kb" client.
         */
        object KbApiDefinition : Lambda<KbApi>(2), Function2<Scope, ParametersHolder, KbApi> {
            override fun invoke(scope: Scope, holder: ParametersHolder): KbApi {
                val kbQualifier = named("kb")
                return provideKbApi(
                    gson = scope.get(Reflection.getOrCreateKotlinClass(Gson::class.java), null, null),
                    client = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), kbQualifier, null)
                )
            }
        }

        /**
         * Uses the "device" client, like HcApiDefinition2, but with the gateway base URL.
         */
        object BotApiDefinition : Lambda<BotApi>(2), Function2<Scope, ParametersHolder, BotApi> {
            override fun invoke(scope: Scope, holder: ParametersHolder): BotApi {
                val deviceQualifier = named("device")
                return provideBotApi(
                    gson = scope.get(Reflection.getOrCreateKotlinClass(Gson::class.java), null, null),
                    client = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), deviceQualifier, null)
                )
            }
        }

        /**
         * Takes the context and the "video" client, so images load through a client with no domain
         * or auth interceptors.
         */
        object VideoDefinition : Lambda<ImageLoader>(2), Function2<Scope, ParametersHolder, ImageLoader> {
            override fun invoke(scope: Scope, holder: ParametersHolder): ImageLoader {
                val context = scope.androidContext()
                val videoQualifier = named("video")
                return provideVideo(
                    context = context,
                    client = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), videoQualifier, null)
                )
            }
        }

        /**
         * The four APIs are passed by name: device and organization HcApi, the "kb" KbApi and the
         * "gateway" BotApi. RemoteRepository receives them in that order.
         */
        object ApiBundleDefinition : Lambda<RemoteRepository>(2), Function2<Scope, ParametersHolder, RemoteRepository> {
            override fun invoke(scope: Scope, holder: ParametersHolder): RemoteRepository {
                val deviceQualifier = named("device")
                val organizationQualifier = named("organization")
                val kbQualifier = named("kb")
                val gatewayQualifier = named("gateway")
                return provideApiBundle(
                    deviceApi = scope.get(Reflection.getOrCreateKotlinClass(HcApi::class.java), deviceQualifier, null),
                    organizationApi = scope.get(Reflection.getOrCreateKotlinClass(HcApi::class.java), organizationQualifier, null),
                    kbApi = scope.get(Reflection.getOrCreateKotlinClass(KbApi::class.java), kbQualifier, null),
                    botApi = scope.get(Reflection.getOrCreateKotlinClass(BotApi::class.java), gatewayQualifier, null)
                )
            }
        }

        fun provideGson(): Gson {
            return createGson()
        }

        fun provideCache(context: Context): Cache {
            return createCache(context)
        }

        /**
         * Every parameter defaults to null, and each null skips its step. A call with no arguments
         * gives a client with only the timeouts.
         */
        private fun buildClient(
            cache: Cache? = null,
            domainRepository: DomainRepository? = null,
            interceptor: Interceptor? = null,
            authInterceptor: AuthInterceptor2? = null
        ): OkHttpClient {
            // Read, write and connect timeouts are each three minutes.
            val builder = OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)

            if (cache != null) {
                builder.cache(cache)
            }
            // OkHttp runs application interceptors in the order they are added: DomainInterceptor,
            // then interceptor, then authInterceptor, then the logger. The logger therefore sees
            // each request after the others have changed it.
            if (domainRepository != null) {
                builder.addInterceptor(DomainInterceptor(domainRepository))
            }
            interceptor?.let { builder.addInterceptor(it) }
            authInterceptor?.let { builder.addInterceptor(it) }
            // Full request/response body logging only while debug mode is on
            if (DebugFlags.isEnabled()) {
                val logging = HttpLoggingInterceptor()
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(logging)
            }
            // Each call starts from a new Builder, so each client gets its own connection pool and
            // dispatcher. Only the Cache passed in is shared.
            return builder.build()
        }

        fun provideVideo(context: Context, client: OkHttpClient): ImageLoader {
            return createVideo(context, client)
        }

        /**
         * Builds the AuthInterceptor2 that the device client adds.
         */
        fun provideAuthRepository(
            api: AuthApi,
            domainRepository: DomainRepository,
            chatController: CustomerRepository,
            authStore: AuthStorage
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

        /**
         * The custom deserializers handle TimeData and AttachmentInfo. The lowercase enum factory
         * covers enums. IDENTITY means JSON keys must match field names exactly. Lenient parsing
         * accepts JSON that strict Gson would reject.
         */
        private fun createGson(): Gson {
            return GsonBuilder()
                .registerTypeAdapter(TimeData::class.java, TimeDataDeserializer())
                .registerTypeAdapter(AttachmentInfo::class.java, NMessageItemDeserializer())
                .registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setLenient()
                .create()
        }

        /**
         * The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes and lives in the app's cache
         * directory.
         */
        private fun createCache(context: Context): Cache {
            return Cache(context.cacheDir, 10 * 1024 * 1024)
        }

        /**
         * Crossfade is on for every image. The DebugLogger is attached only when DebugFlags is
         * enabled as the loader is built.
         */
        private fun createVideo(context: Context, client: OkHttpClient): ImageLoader {
            return ImageLoader.Builder(context)
                .okHttpClient(client)
                .crossfade(true)
                .apply { if (DebugFlags.isEnabled()) logger(DebugLogger()) }.build()
        }

        private fun createAuthRepository(
            api: AuthApi,
            domainRepository: DomainRepository,
            chatController: CustomerRepository,
            authStore: AuthStorage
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

        /**
         * getApiBaseUrl() is read at the moment the API is built, so a later TLD change does not
         * reach this singleton.
         */
        private fun createAuthApi(gson: Gson, client: OkHttpClient): AuthApi {
            return gson.createRetrofit<AuthApi>(getApiBaseUrl(), client)
        }

        private fun createHcApi(gson: Gson, client: OkHttpClient): HcApi {
            return gson.createRetrofit<HcApi>(getApiBaseUrl(), client)
        }

        /**
         * The only API on the gateway base URL.
         */
        private fun createBotApi(gson: Gson, client: OkHttpClient): BotApi {
            return gson.createRetrofit<BotApi>(getGatewayUrl(), client)
        }

        /**
         * getKbBaseUrl() currently gives the same value as getApiBaseUrl().
         */
        private fun createKbApi(gson: Gson, client: OkHttpClient): KbApi {
            return gson.createRetrofit<KbApi>(getKbBaseUrl(), client)
        }

        /**
         * reified lets T::class.java reach Retrofit.create. The Gson receiver becomes the
         * converter, so every API shares the same type adapters and naming policy.
         */
        private inline fun <reified T> Gson.createRetrofit(url: String, client: OkHttpClient): T {
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(this))
                .client(client)
                .build()
                .create(T::class.java)
        }
    }
}
