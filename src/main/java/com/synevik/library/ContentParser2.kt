package com.synevik.library

internal class ContentParser2(
    private val baseUrl: String
) : FileParser() {

    /**
     * Passes the part's fields, its url resolved against baseUrl as the file's url.
     */
    override suspend fun buildRequest(part: ContentPart): Message.AttachmentItem? {
        return parseFile(
            url = part.uri,
            previewUrl = part.uri?.let { if (it.contains("://")) it else baseUrl.trimEnd('/') + "/" + it.trimStart('/') },
            name = part.name,
            mimeType = part.mimeType,
            extension = part.extension,
            size = null
        )
    }
}
