/*
 * Builds a Message from a MessageOut by copying its fields with defaults, resolving text parts
 * through the injected PlaceholderResolver, and then building a MessageClassifier from those
 * parts. Converted content items are appended after that. If the classifier reports a source, all
 * attachments are replaced by one article entry. The order matters because later steps read
 * earlier results: the override flag counts the resolved parts, and the full text depends on the
 * classifier.
 */
package com.synevik.library

import com.synevik.library.Message.ArticleSource
import com.synevik.library.Message.SenderType
import com.synevik.library.MessageChunk.ArticleContent

class MessageOutModelToMessageItemMapper(
    private val textParserFactory: PlaceholderResolver
) : BaseMapper() {

    override suspend fun parseMessage(outModel: MessageOut) = parse(outModel)

    private suspend fun parse(outModel: MessageOut) = Message().apply {
        id = outModel.id
        // A missing number becomes -1.
        number = outModel.number ?: -1
        time = outModel.time
        timestamp = outModel.timestamp
        text = outModel.text
        sender = SenderType.fromValue(outModel.sender)
        isPrivate = outModel.visibility == "private"
        hasAttachments = outModel.attachment != null
        attachment = classifyOrNull(outModel.attachment)
        // The title falls back through url, alternativeTitle and fallbackTitle, and ends at an
        // empty string.
        title = outModel.title ?: outModel.url ?: outModel.alternativeTitle ?: outModel.fallbackTitle ?: ""

        attachments.addAll(
            textParserFactory.resolveParts(
                context = this@apply, text = tag ?: "",
                dictionaryID = language,
                orgID = ownerId
            )
        )

        // The override flag depends on the parts resolved from the text above
        val itemMessageBuilder = MessageClassifier.Builder(outModel.url?.let { trim(it) }).apply {
            setSource(outModel.sender)
            // This counts every attachment held at this point, including the parts just resolved:
            // two gives true, and one gives false.
            setOverride(attachments.size > 1)
            setSkipLinks(outModel.article != null)
        }
        classifier = itemMessageBuilder.build()
        val attachmentsParser = MessageMapper(tag = tag)
        outModel.content?.toIterable()
            ?.mapNotNull { attachmentsParser.convert(it) }
            ?.let { attachments.addAll(mapAttachments(it)) }
        sender = SenderType.fromValue(outModel.sender)
        reply = null
        url = normalize(outModel.url)
        created = DateTimeUtils.formatTime(createdAt)
        read = false
        edited = false
        rating = outModel.rating
        visible = true
        fullText = buildFullText(override = hasLinks && classifier.isEnabled.not())

        // A message with a source is shown only as the article it refers to
        if (classifier.hasSource()) {
            // Earlier attachments are discarded. A missing article gives id 0 and a null title and
            // preview.
            attachments.clear()
            attachments.add(
                ArticleContent(
                    ArticleSource(outModel.article?.id ?: 0, outModel.article?.title, outModel.article?.preview)
                )
            )
        }
    }
}
