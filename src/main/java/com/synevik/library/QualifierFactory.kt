/*
 * Builds Koin string qualifiers; forName and forLabel give equal qualifiers for the same text, so
 * both find the same definitions.
 */
package com.synevik.library

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

object QualifierFactory {

    @JvmStatic
    fun forName(name: String): Qualifier {
        return StringQualifier(name)
    }

    @JvmStatic
    fun forLabel(name: String): Qualifier {
        return StringQualifier(name)
    }
}
