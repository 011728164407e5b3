package com.synevik.library

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object DispatcherModule {

    fun declare(): Module = module {
        // The bind lets one StorageRepository instance also answer DraftMessagesRepository
        // lookups, so drafts and storage share the same object.
        single<StorageRepository> {
            createDispatcher(
                eventSource = get()
            )
        } bind DraftMessagesRepository::class
    }

    private fun createDispatcher(
        eventSource: EventSource
    ): StorageRepository {
        return buildDispatcher(
            eventSource = eventSource
        )
    }

    private fun buildDispatcher(
        eventSource: EventSource
    ): StorageRepository {
        return StorageRepository(
            eventSource
        )
    }
}
