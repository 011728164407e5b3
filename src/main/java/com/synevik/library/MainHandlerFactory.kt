/*
 * Builds Handlers whose messages are asynchronous, and exposes one bound to the main looper as a
 * coroutine dispatcher.
 */
package com.synevik.library

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {
    @JvmField
    val mainDispatcher: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        // On API 28 and above, the public static Handler.createAsync is called through reflection.
        // Older versions try the hidden (Looper, Callback, boolean) constructor with the async
        // flag set to true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).let {
                it.invoke(null, looper)
            } as Handler
        } else try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            ).let {
                it.newInstance(looper, null, true)
            }
        } catch (e: NoSuchMethodException) {
            // If that constructor does not exist, a plain synchronous handler is returned.
            Handler(looper)
        }
    }
}
