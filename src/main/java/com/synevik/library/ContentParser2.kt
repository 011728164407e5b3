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
            uri = part.c(),
            type = part.a(),
            name = part.d(),
            mimeType = part.b(),
            extension = part.e()
        )
    }
}
