/*
 * Opens four app-private SharedPreferences files, each registered under its own Koin qualifier,
 * and wraps them in typed storage singletons. Every store resolves its file by qualifier, so the
 * qualifier strings in the get calls must match those in the registrations. The secure file backs
 * both AuthStorage and DomainRepository. The settings store is also exposed as
 * ThemeController.ConfigSource. MemoryRepository is built without any preferences file.
 */
package com.synevik.library

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

object StorageModule {

    fun declare(): Module = module {
        // Each qualifier maps to a distinct file name, so stores never share a file by accident.
        // Renaming a file starts from an empty file and leaves previously saved values unread.
        single<SharedPreferences>(named("secure")) {
            openPreferences(
                context = androidContext(),
                name = "hc.sdk.sp"
            )
        }
        single<SharedPreferences>(named("settings")) {
            openPreferences(
                context = androidContext(),
                name = "hc.sdk.settings"
            )
        }
        single<SharedPreferences>(named("advanced")) {
            openPreferences(
                context = androidContext(),
                name = "hc.sdk.settings.a"
            )
        }
        single<SharedPreferences>(named("client")) {
            openPreferences(
                context = androidContext(),
                name = "hc.sdk.client"
            )
        }

        // Uses the same secure SharedPreferences instance as DomainRepository below, so both
        // stores write into one file.
        single<AuthStorage> {
            createAuthStore(
                prefs = get<SharedPreferences>(named("secure")),
                gson = get()
            )
        }

        single<DomainRepository> {
            createSecureStore(
                prefs = get<SharedPreferences>(named("secure")),
            )
        }

        // With the bind, a ThemeController.ConfigSource request returns this same settings
        // instance rather than a separate copy.
        single<SettingsRepository> {
            createSessionStore(
                prefs = get<SharedPreferences>(named("settings")),
                gson = get()
            )
        } bind ThemeController.ConfigSource::class

        single<CustomerRepository> {
            createClientSettings(
                prefs = get<SharedPreferences>(named("client")),
                gson = get()
            )
        }

        single<AdvancedSettingsRepository> {
            createAdvancedConfig(
                prefs = get<SharedPreferences>(named("advanced")),
                gson = get()
            )
        }

        single<MemoryRepository> {
            createCache()
        }
    }

    /**
     * getSharedPreferences creates the file if it is missing and returns one cached instance per
     * name within the process. MODE_PRIVATE limits access to this app.
     */
    private fun openPreferences(
        context: Context,
        name: String
    ): SharedPreferences {
        return context
            .getSharedPreferences(
                name,
                Context.MODE_PRIVATE
            )
    }

    private fun createAuthStore(
        prefs: SharedPreferences,
        gson: Gson
    ): AuthStorage {
        return PrefsAuthStorage(
            prefs,
            gson
        )
    }

    private fun createSecureStore(
        prefs: SharedPreferences
    ): DomainRepository {
        return SecureStoreImpl(
            prefs
        )
    }

    private fun createClientSettings(
        prefs: SharedPreferences,
        gson: Gson
    ): CustomerRepository {
        return UserPreferences(
            prefs,
            gson
        )
    }

    private fun createSessionStore(
        prefs: SharedPreferences,
        gson: Gson
    ): SettingsRepository {
        return SettingsPreferences(
            prefs,
            gson
        )
    }

    private fun createAdvancedConfig(
        prefs: SharedPreferences,
        gson: Gson
    ): AdvancedSettingsRepository {
        return ChatPreferences(
            prefs,
            gson
        )
    }

    /**
     * This is the only store here that takes no SharedPreferences file.
     */
    private fun createCache(): MemoryRepository {
        return MemoryCache2()
    }
}
