package com.synevik.library

internal abstract class FileParser {

    /** A content part's file as an attachment item (null when the part has no file). */
    open suspend fun buildRequest(part: ContentPart): Message.AttachmentItem? = null

    /** A file's url from its name: the name is the file's path as given. */
    protected open fun resolveFileUrl(variant: Int, name: String): String = name

    /** A file's url from its preview url (kept as given). */
    protected open fun resolveUrl(variant: Int, name: String?, url: String): String = url

    fun parseFile(
        url: String?,
        previewUrl: String?,
        name: String?,
        extension: String?,
        mimeType: String?,
        size: Long?,
        uploadedFile: Attachment? = null,
    ): Message.AttachmentItem? {

        // The preview url wins over the name; with neither there is nothing to show, so no item is
        // built.
        val fileUrl = (previewUrl ?: name) ?: return null
        // Unknown size counts as zero bytes for both the text and the numeric size.
        val fileSize = size ?: 0L
        // A missing extension also yields null, even when a url is present.
        extension ?: return null

        return Message.AttachmentItem(
            fileUrl,
            name,
            fileSize,
            mimeType,
        ).apply {
            if (mimeType?.startsWith("image/") ?: Regex("(?i)\\.(png|jpe?g|gif|svg|webp)$").containsMatchIn(fileUrl)) {
                when {
                    // An uploaded local file takes priority over any remote url for image
                    // previews.
                    uploadedFile != null -> {
                        bindFile(uploadedFile)
                    }
                    url != null && url.endsWith(".svg") -> {
                        // SVG images keep their original url unless a preview url is available
                        val src = if (previewUrl != null) resolveUrl(4, name, previewUrl) else url
                        previewSrc = src
                    }
                    else -> {
                        // Without a name, the raw url goes through the classifier instead of the
                        // file resolver.
                        val src = if (name != null) {
                            resolveFileUrl(2, name)
                        } else {
                            MessageClassifier.Builder.extractImageUrl(url)
                        }
                        previewSrc = src
                    }
                }
            } else {
                // Non-image attachments get a preview source only when a name exists.
                name?.let {
                    previewSrc = resolveFileUrl(2, it)
                }
            }
        }
    }
}
