/*
 * Maps help sections in order through one shared section mapper bound to the locale.
 */
package com.synevik.library

class KbSectionsListMapper(
    private val kbLocale: String
) {
    suspend fun map(list: List<HelpSection>): List<KbSection> {
        val mapper = KbSectionMapper(kbLocale)
        return list.map {
            mapper.map(it)
        }
    }
}
