/*
 * Turns a timestamp sent as whole seconds, as seconds with a three-digit millisecond fraction, or
 * as a date string into a TimeData holding milliseconds. It tries those forms in that order.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.JsonParseException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.synevik.library.TimeData
import com.synevik.library.parseWithPatterns
import java.lang.reflect.Type

class TimeDataDeserializer : JsonDeserializer<TimeData> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TimeData {
        var timeMillis: Long? = null
        val timeData = TimeData()
        // A JSON null yields a TimeData whose time stays at its default.
        if (json.isJsonNull) return timeData
        val timeValue = json.asString
        // A plain number is taken as seconds
        val timeMillisFromMicro = timeValue.toLongOrNull()?.let { it * 1000 }
        if (timeMillisFromMicro == null) {
            // "seconds.millis" becomes millis by dropping the dot
            if (Regex("\\d{10}\\.\\d{3}").matches(timeValue)) {
                timeMillis = timeValue.replace(".", "").toLongOrNull() ?: 0L
            } else {
                // Strings that fail the regex, such as "1700000000.12", are handed to these
                // millisecond, second and minute layouts.
                timeMillis = timeValue.parseWithPatterns("yyyy-MM-dd HH:mm:ss.SSS",
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd HH:mm"
                )
            }
            timeData.time = timeMillis
        } else {
            timeData.time = timeMillisFromMicro
        }
        return timeData
    }
}
