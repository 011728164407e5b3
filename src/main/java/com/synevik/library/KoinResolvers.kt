/*
 * Resolves the Android Application or Context from a Koin scope and turns any failure into a
 * MissingAndroidContextException that points to androidContext().
 */
package com.synevik.library

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope as DependencyScope
import org.koin.android.error.MissingAndroidContextException as MissingContextException

internal fun DependencyScope.resolveApplication(): Application {
    // Any Exception thrown by get is reported as a missing context, not only a missing definition.
    try {
        return get<Application>()
    } catch (e: Exception) {
        throw MissingContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

internal fun DependencyScope.resolveContext(): Context {
    try {
        return get<Context>()
    } catch (e: Exception) {
        throw MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
