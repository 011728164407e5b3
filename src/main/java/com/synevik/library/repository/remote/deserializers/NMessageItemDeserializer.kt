/*
 * Reads an AttachmentInfo by first parsing it reflectively with a private Gson, then reworking the
 * fields whose JSON shape varies. techData is taken only when it is not an array, and file may be
 * a single object or a list. Flat broadcast fields are folded into a BroadcastInfo, and
 * attachments become either an AttachmentList or extra entries in files. The steps run in that
 * order on one mutable result, so later steps can read what earlier ones set.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.synevik.library.AttachmentInfo
import com.synevik.library.AttachmentList
import com.synevik.library.BroadcastInfo
import com.synevik.library.ContentPart
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.synevik.library.TechData
import com.synevik.library.TimeData
import com.synevik.library.getIntOrNull
import java.lang.reflect.Type

class NMessageItemDeserializer : JsonDeserializer<AttachmentInfo> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AttachmentInfo {
        // A fresh Gson without this deserializer reads the base object by reflection, so parsing
        // below never re-enters this method. It adds only the TimeData adapter and is rebuilt on
        // every call.
        val gson = GsonBuilder()
            .registerTypeAdapter(TimeData::class.java, TimeDataDeserializer())
            .create()

        val messageItem = gson.fromJson(json, AttachmentInfo::class.java)

        with(json.asJsonObject) {
            if (has("techData")) {
                val techDataJsonElement = get("techData")
                // An array here, even an empty one, is skipped and leaves whatever the first parse
                // assigned.
                if (!techDataJsonElement.isJsonArray) {
                    messageItem.techData = gson.fromJson(techDataJsonElement, TechData::class.java)
                }
            }
            if (has("file")) {
                val fileJsonElement = get("file")
                // An object becomes a one-element list; a null or primitive file leaves files as
                // the first parse set them.
                if (fileJsonElement.isJsonArray) {
                    messageItem.files =
                        gson.fromJson<List<ContentPart>>(
                            fileJsonElement,
                            object :
                                TypeToken<List<ContentPart>>() {}.type
                        )
                } else if (fileJsonElement.isJsonObject) {
                    messageItem.files =
                        listOf(
                            gson.fromJson<ContentPart>(
                                fileJsonElement,
                                ContentPart::class.java
                            )
                        )
                }
            }
            // Broadcast info is built from flat fields only when no broadcast object is present
            if (!has("broadcast") && has("broadcastId")) {
                try {
                    // Any null from getIntOrNull becomes 0, so if only broadcastId 7 yields a
                    // value, the result is BroadcastInfo(7, 0, 0, 0).
                    val broadcastId = getIntOrNull("broadcastId") ?: 0
                    val broadcastType = getIntOrNull("broadcastType") ?: 0
                    val broadcastSendingType = getIntOrNull("broadcastSendingType") ?: 0
                    val broadcastChat = getIntOrNull("broadcastChat") ?: 0
                    messageItem.broadcast = BroadcastInfo(
                        id = broadcastId,
                        type = broadcastType,
                        sendingType = broadcastSendingType,
                        broadcastChat = broadcastChat
                    )
                } catch (exception: Exception) {
                    // On failure the broadcast keeps the value from the first parse, and
                    // deserialization goes on.
                    exception.printStackTrace()
                }
            }
            if (has("attachments")) {
                val attachmentsJsonElement = get("attachments")
                // Because files is settled above, array attachments come after the file entries:
                // one file object plus two attachments gives three items, with the file first.
                if (!attachmentsJsonElement.isJsonArray) {
                    messageItem.attachmentList =
                        gson.fromJson(attachmentsJsonElement, AttachmentList::class.java)
                } else {
                    // An attachments array is appended to the files
                    messageItem.files =
                        (messageItem.files ?: emptyList()) + gson.fromJson<List<ContentPart>>(
                            attachmentsJsonElement,
                            object :
                                TypeToken<List<ContentPart>>() {}.type
                        )
                }
            }
        }

        return messageItem
    }
}
