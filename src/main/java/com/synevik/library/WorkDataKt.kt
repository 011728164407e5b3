/*
 * Packs an attachment's fields, plus cid and chatId, into WorkManager input data under fixed keys.
 */
package com.synevik.library

import androidx.work.workDataOf

fun Attachment.toWorkData(
    cid: String,
    chatId: Int?,
) = workDataOf(
    "name" to name,
    "path" to path.toString(),
    "size" to size,
    "mimeType" to mimeType,
    "extension" to extension,
    "resourceType" to resourceType,
    "cid" to cid,
    "chatId" to chatId,
)
