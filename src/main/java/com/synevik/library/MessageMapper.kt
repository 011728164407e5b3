package com.synevik.library

/**
 * Converts message file parts into attachment items, passing this mapper's tag through to the
 * shared file parser.
 */
internal class MessageMapper(private val tag: String) : FileParser() {

    override suspend fun convert(file: MessagePart.MessageFile): Message.AttachmentItem? {
        return with(file) { parseFile(tag, url, name, size, mimeType, width, height) }
    }
}
