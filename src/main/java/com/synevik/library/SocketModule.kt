/*
 * Registers a single SocketRepository built from the Koin-provided Gson and shared by every
 * consumer, including Repository in CoreModule. createSocketRepository only forwards to
 * buildSocketRepository, which calls the constructor.
 */
package com.synevik.library

import com.google.gson.Gson
import com.synevik.library.repository.socket.SocketRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object SocketModule {
    fun declare(): Module = module {
        single<SocketRepository> {
            createSocketRepository(
                gson = get()
            )
        }
    }

    private fun createSocketRepository(
        gson: Gson
    ): SocketRepository {
        return buildSocketRepository(
            gson = gson
        )
    }

    private fun buildSocketRepository(
        gson: Gson
    ): SocketRepository {
        return SocketRepository(
            gson
        )
    }

}
