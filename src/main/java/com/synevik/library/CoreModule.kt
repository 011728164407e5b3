/*
 * Wires the app-wide Repository, ThemeController and SessionCoordinator singletons into Koin.
 * Repository is assembled from eleven injected stores, mappers and the socket repository. The Koin
 * lambda passes them by name to create, create forwards them to build, and build hands them
 * positionally to the Repository constructor. SessionCoordinator is registered once and exposed
 * under two types.
 */
package com.synevik.library

import com.synevik.library.repository.socket.SocketRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object CoreModule {
    fun declare(): Module = module {
        // Each get() is resolved by the parameter type of create. StorageModule supplies the
        // preference-backed stores and the memory cache, SocketModule supplies SocketRepository,
        // and DispatcherModule supplies HcStorageRepository. Named arguments keep this call
        // independent of parameter order.
        single<Repository> {
            create(
                domainRepository = get(),
                apiRepository = get(),
                authStorage = get(),
                customerRepository = get(),
                settingsRepository = get(),
                advancedSettingsRepository = get(),
                socketRepository = get(),
                memoryRepository = get(),
                storageRepository = get(),
                messageItemMapper = get(),
                chatInfoMapper = get()
            )
        }

        // The second argument is resolved by ThemeController's parameter type. StorageModule
        // exposes the settings singleton under ThemeController.ConfigSource as well.
        single<ThemeController> {
            ThemeController(
                androidContext(),
                get()
            )
        }

        // The bind makes requests for SessionController return this same SessionCoordinator
        // instance instead of a second one.
        single<SessionCoordinator> {
            SessionCoordinator(
                get(),
                get()
            )
        } bind SessionController::class
    }

    private fun create(
        domainRepository: DomainRepository,
        apiRepository: RemoteRepository,
        authStorage: AuthStorage,
        customerRepository: CustomerRepository,
        settingsRepository: SettingsRepository,
        advancedSettingsRepository: AdvancedSettingsRepository,
        socketRepository: SocketRepository,
        memoryRepository: MemoryRepository,
        storageRepository: HcStorageRepository,
        messageItemMapper:       MessageItemMapper,
        chatInfoMapper:          ChatInfoMapper
    ): Repository = build(
        domainRepository,
        apiRepository,
        authStorage,
        customerRepository,
        settingsRepository,
        advancedSettingsRepository,
        socketRepository,
        memoryRepository,
        storageRepository,
        messageItemMapper,
        chatInfoMapper
    )

    /**
     * Argument order here must match Repository's constructor, and it differs from this method's
     * own parameter list. apiRepository goes first and domainRepository second, and
     * storageRepository comes before advancedSettingsRepository. Any reordering must follow the
     * constructor.
     */
    private fun build(
        domainRepository: DomainRepository,
        apiRepository: RemoteRepository,
        authStorage: AuthStorage,
        customerRepository: CustomerRepository,
        settingsRepository: SettingsRepository,
        advancedSettingsRepository: AdvancedSettingsRepository,
        socketRepository: SocketRepository,
        memoryRepository: MemoryRepository,
        storageRepository: HcStorageRepository,
        messageItemMapper:       MessageItemMapper,
        chatInfoMapper:          ChatInfoMapper,
    ): Repository = Repository(
        apiRepository,
        domainRepository,
        authStorage,
        customerRepository,
        settingsRepository,
        storageRepository,
        advancedSettingsRepository,
        socketRepository,
        memoryRepository,
        messageItemMapper,
        chatInfoMapper
    )

}
