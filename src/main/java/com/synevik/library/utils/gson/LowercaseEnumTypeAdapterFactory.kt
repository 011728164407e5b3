/*
 * Gson asks the factory for each type. Enums get an adapter built on a map from each constant's
 * lower-cased toString to the constant; other types get null, so Gson uses its other adapters.
 * Reads lower-case the JSON string before the lookup, so "MESSAGE", "Message" and "message" all
 * read as MESSAGE.
 */
package com.synevik.library.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

/** Reads and writes enum constants by their lower-case names ("message" for MESSAGE). */
class LowercaseEnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (!rawType.isEnum) return null
        // Keys come from toString, not name(). If two constants lower-case alike, associateBy
        // keeps the later one. Locale.US keeps casing independent of the device language.
        val byName = rawType.enumConstants.associateBy { it.toString().lowercase(Locale.US) }
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.value(value.toString().lowercase(Locale.US))
            }

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // A string with no matching constant reads as null rather than failing.
                return byName[reader.nextString().lowercase(Locale.US)] as T?
            }
        }
    }
}
