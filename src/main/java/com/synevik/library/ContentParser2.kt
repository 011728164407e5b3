package com.synevik.library

class ContentParser2(
    private val baseUrl: String
) : FileParser() {

    /**
     * Passes baseUrl as the parse context, along with the part's fields.
     */
    override suspend fun buildRequest(part: ContentPart): Message.AttachmentItem {
        return parseFile(
            context = baseUrl,
            uri = part.uri,
            type = part.type,
            name = part.name,
            mimeType = part.mimeType,
            extension = part.extension
        )
    }
}
