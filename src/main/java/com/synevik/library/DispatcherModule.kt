/*
 * Registers one HcStorageRepository singleton built around the RoomRepository resolved from Koin.
 * createDispatcher only forwards to buildDispatcher. The bind lets DraftMessagesRepository
 * requests receive that same instance.
 */
package com.synevik.library

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object DispatcherModule {

    fun declare(): Module = module {
        single<HcStorageRepository> {
            createDispatcher(
                eventSource = get()
            )
        } bind DraftMessagesRepository::class
    }

    private fun createDispatcher(
        eventSource: RoomRepository
    ): HcStorageRepository {
        return buildDispatcher(
            eventSource = eventSource
        )
    }

    private fun buildDispatcher(
        eventSource: RoomRepository
    ): HcStorageRepository {
        return HcStorageRepository(
            eventSource
        )
    }
}
