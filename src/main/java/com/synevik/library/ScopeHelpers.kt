/*
 * Exposes static accessors, through @JvmStatic, for a callback, a Koin instance and a scope
 * setter. They ignore their arguments and each throws NullPointerException when called.
 */
package com.synevik.library

import org.koin.core.Koin as Menu
import org.koin.core.scope.Scope as ScopeEntry

class ScopeHelpers {
    companion object {
        // Every accessor fails unconditionally.
        @JvmStatic
        fun getCallback(helpers: ScopeHelpers): Function1<*, *> = throw NullPointerException()

        @JvmStatic
        fun getKoin(helpers: ScopeHelpers): Menu = throw NullPointerException()

        @JvmStatic
        fun setScope(helpers: ScopeHelpers, scope: ScopeEntry): Unit = throw NullPointerException()
    }
}
