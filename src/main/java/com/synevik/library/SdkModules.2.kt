/*
 * Declares the Koin dependency modules that build the SDK's API clients, database, session,
 * storage, mapper, placeholder and socket objects, plus the top-level host settings that endpoint
 * URLs are built from. Each definition's lambda resolves its arguments with get() when Koin
 * creates the object, so creation follows the dependency graph rather than the order the modules
 * are listed in. Every type requested must be declared in some loaded module. Named qualifiers
 * keep the two HcApi instances apart and tag the MessagesSender and the replacement map.
 */
package com.synevik.library

import android.app.Application
import android.content.Context
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.storage.database.HcSdkDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

var primaryTld: String = "example"

var secondaryTld: String = "example"

/**
 * Rebuilt on every read, so a change to primaryTld shows up only in reads made after it, not in
 * strings already copied elsewhere.
 */
val gatewayUrl: String
    get() = "https://gateway.chatvendor." + primaryTld

val dpsSecondaryUrl: String
    get() = "https://_dps_.vendorcdn." + secondaryTld

val dpsPrimaryUrl: String
    get() = "https://_dps_.chatvendor." + primaryTld

val hcApiModule = module {
    // Two HcApi singletons can coexist only because of their qualifiers. The organization one asks
    // for a logging interceptor registered under that same name, while the device one takes the
    // unqualified interceptor.
    single<HcApi>(named("organization")) {
        provideHcApi(
            gson = get(),
            loggingInterceptor = get(named("organization"))
        )
    }
    single<HcApi>(named("device")) {
        provideHcApi(
            gson = get(),
            loggingInterceptor = get()
        )
    }
    single<BotApi>(named("gateway")) {
        provideBotApiService(
            gson = get(),
            loggingInterceptor = get()
        )
    }
}

val databaseModule = module {
    // The flag is ignored; the database is always created with false.
    fun createDatabase(application: Application, inMemory: Boolean): HcSdkDatabase =
        HcSdkDatabase.create(application, false)

    fun createDao(database: HcSdkDatabase): EventSource = EventSource(database)

    single { createDatabase(androidApplication(), false) }
    // get() resolves the HcSdkDatabase singleton above, so EventSource and every other consumer
    // share one database instance.
    single { createDao(get()) }
}

val sessionModule = module {
    single { SessionModule.createStorage(androidContext()) }
    single { SessionModule.createStorageInternal(androidContext()) }
    single { SessionModule.createSessionManager(androidContext()) }
    single { SessionModule.createDeviceUuidProvider(get()) }
    single { SessionModule.createHashProvider() }
    // The fifth argument is the device-qualified HcApi and the last one is resolved under the
    // organization qualifier. The rest are matched by the parameter types of
    // createDeviceInitializer.
    single { SessionModule.createDeviceInitializer(get(), get(), get(), get(), get(qualifier = named("device")), get(), get(named("organization"))) }
}

val storageModule = module {
    single { StorageModule.createAuthorInfoRepository(get()) }
    single { StorageModule.createAttachmentStorage(get()) }
    single { StorageModule.createMessageFileManager(get()) }
    single { StorageModule.createFileDownloader(get()) }
    single { StorageModule.createFileManager(get()) }
}

val notificationModule = module {
    single { NotificationModule.createNotificationManager(androidContext()) }
}

val networkModule = module {
    single { CoreModule.provideMoshi() }
    single { CoreModule.provideGson() }
    single { CoreModule.provideOkHttpClient(get(), get()) }
    single { CoreModule.provideLoggingInterceptor() }
    single { CoreModule.provideJwtProvider(get()) }
}

val repositoryModule = module {
    // Localized labels for boolean placeholder values
    single(named("replacementData")) {
        mapOf(
            "true" to androidContext().getString(R.string.hc_yes),
            "false" to androidContext().getString(R.string.hc_no)
        )
    }
    // factory builds a fresh mapper for each injection, while single caches one instance for the
    // life of the Koin container.
    factory { MessageMapper(get(), get(), get()) }
    factory { DraftMessageMapper(get()) }
    factory { AuthorInfoMapper(get()) }
    factory { ChatMapper(get(), get(), get()) }
    factory { OutMessageMapper(androidContext(), get()) }
    factory { TechMessageMapper() }
    factory { ConversationMapper(get(), get(), get()) }
    factory { MessagePreviewMapper(get()) }
    factory { AttachmentMapper() }
    factory { AuthorMapper(get()) }
    // Receives the true/false label map through its qualifier, because that map is registered only
    // under replacementData.
    single { ReplacementPlaceholderStrategy(get(named("replacementData"))) }
    single { DateTimePlaceholderStrategy() }
    single { DefaultPlaceholderStrategy() }
    // bind also registers this singleton under SystemPlaceholderStrategy, so requests for that
    // type receive this same Android-backed instance.
    single { AndroidSystemPlaceholderStrategy(androidContext(), get()) } bind SystemPlaceholderStrategy::class
    single { TextReplacementFormatter(get(), get(), get(), get()) }
}

val apiServiceModule = module {
    fun createApiClient(
        context: Context,
        hcService: HcApi,
        botService: BotApi
    ): MessagesSender = MessagesSender(context, hcService, botService, userType = "customer")

    // Registered only under the hc_sdk qualifier, so consumers must ask for that name. It pairs
    // the device HcApi with the gateway BotApi and fixes userType to customer.
    single(named("hc_sdk")) {
        createApiClient(
            androidContext(),
            get(named("device")),
            get(named("gateway"))
        )
    }
}

val workerModule = module {
    single { WorkerManagerModule.createLogWorkManager(get()) }
}

val preferencesModule = module {
    single { PreferencesModule.createTypeChecker() }
    single { PreferencesModule.createFileTypeChecker() }
    single { PreferencesModule.createFileResolver(get(), get()) }
}

val chatModule = module {
    // The crash storage, loggers and crash handler pair are factories, so each injection creates a
    // new object, while the mutex manager is shared.
    factory { ChatModule.createCrashesStorage(androidContext()) }
    single { MutexModule.createMutexManager() }
    factory { ChatModule.createProdLogger() }
    factory { ChatModule.createDevLogger() }
    factory { ChatModule.createCrashHandlerPair() }
    // The socket objects are singletons, so every consumer sees the same connector, state
    // processor and event flow.
    single { SocketModule.createSocketConnector(get()) }
    single { SocketModule.createConnectionStateProcessor(get()) }
    single { SocketModule.createConnectionStateRepository(get()) }
    single { SocketModule.createSocketEventsMapper(get()) }
    single { SocketModule.createSocketEventsFlow(get()) }
    single { SocketModule.createPendingMessagesRepository(get(), get()) }
    single { ImageModule.createImageFileResolver(get()) }
    single { ImageModule.createImageCompressor(get()) }
    single { ImageModule.createImageResizer() }
    single { ImageModule.createAnnotatedLineCounter() }
}
