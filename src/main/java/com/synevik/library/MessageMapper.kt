package com.synevik.library

/**
 * Converts message file parts into attachment items through the shared file parser (the part's one
 * url is also its preview).
 */
internal class MessageMapper(private val tag: String) : FileParser() {

    override suspend fun buildRequest(file: ContentPart): Message.AttachmentItem? {
        return with(file) { parseFile(uri, uri, name, extension, mimeType, null) }
    }
}
