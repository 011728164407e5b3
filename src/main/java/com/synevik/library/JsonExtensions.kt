/*
 * Reads a JSON member as an Int, or null when it is absent, JSON null or not integer text.
 */
package com.synevik.library

import com.google.gson.JsonObject

internal fun JsonObject.getIntOrNull(key: String): Int? {
    val value = get(key)

    if (value == null || value.isJsonNull) {
        return null
    }

    // Numbers pass through asString, so 42 and "42" both give 42, while "4.2" gives null.
    return value.asString?.toIntOrNull()
}
