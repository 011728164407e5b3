/*
 * Koin factory creating a fresh ContextService on every request from a caller-supplied Context
 * parameter.
 */
package com.synevik.library

import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.module

object ContextModule {
    fun declare(): Module = module {
        // Callers must pass a Context through parametersOf; without it params.get fails at
        // resolution time.
        factory<ContextService> { params ->
            ContextService(
                params.get<Context>()
            )
        }
    }
}
