/*
 * Provides a JVM-static character comparison that can optionally ignore case.
 */
package com.synevik.library

internal open class StringHelper : bs() {

    companion object {

        @JvmStatic
        fun charsMatch(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) return true
            if (!ignoreCase) return false

            val u1 = c1.uppercaseChar()
            val u2 = c2.uppercaseChar()

            // Both mappings are compared because some characters match only after lowercasing
            // their uppercase forms.
            return u1 == u2 || u1.lowercaseChar() == u2.lowercaseChar()
        }
    }
}
