/*
 * Chooses a message type for a chat message from its text and sets embed items apart within that
 * text. Builder derives flags from the text with image and svg regexes, UrlUtils.hasLink and
 * LinkType.parse, adds values from its setters, then passes itself to the private constructor.
 * classify checks those flags in a fixed order and returns the type for the message role. The
 * EmbedParser companion sets up a ContentParser with iframe, markdown-image, image-URL and
 * video-host rules and parses a source into EmbedItem values.
 */
package com.synevik.library

import com.synevik.library.MessageType2 as MessageType
import java.util.regex.Pattern

 internal class MessageClassifier private constructor(
  private val role: Message.Role,
  private val hasImageUrl: Boolean,
  private val hasSkipLinks: Boolean,
  private val hasSource: Boolean,
  private val isPlainText: Boolean,
  private val isLinked: Boolean,
  private val hasSvgFlag: Boolean,
  private val isTech: Boolean,
  private val hasOverride: Boolean,
  private val hasSvgUrl: Boolean,
  private val hasLink: Boolean
) {

  /**
   * Builder values are taken by position, not by name: builder.hasSource fills isTech,
   * builder.isLinked fills hasLink, builder.hasLink fills isPlainText and builder.skipLinks fills
   * isLinked.
   */
  private constructor(builder: Builder) : this(
    builder.role,
    builder.hasImageUrl,
    builder.isFileRestricted,
    builder.isFileMessage,
    builder.hasLink,
    builder.skipLinks,
    builder.isLocation,
    builder.hasSource,
    builder.isFileAllowed,
    builder.hasSvgUrl,
    builder.isLinked
  )

  /**
   * The first true flag decides the type. For example, with isTech, hasLink and hasSource false, a
   * text that matches the image regex gives imageFor(role) even when isPlainText is also true.
   */
  internal fun classify(text: String?): MessageType {
    // A restricted file message without the allowing flag is shown as an image
    val type = when {
      isTech -> MessageType.SYSTEM
      hasLink -> MessageType.SYSTEM
      hasSource -> {
        when {
          hasSkipLinks && hasOverride -> MessageType.fileFor(role)
          hasSkipLinks -> MessageType.imageFor(role)
          else -> MessageType.fileFor(role)
        }
      }
      hasImageUrl || hasSvgUrl -> MessageType.imageFor(role)
      isPlainText -> MessageType.videoFor(role)
      else -> when {
        isLinked -> MessageType.kbFor(role)
        hasSvgFlag -> MessageType.locationFor(role)
        else -> MessageType.textFor(role)
      }
    }

    // Only the first line of the text is logged; a null text is logged as "null".
    if (DebugFlags.isEnabled()) {
      Logger.log("MESSAGE_TYPE", "${type.name}, ${text?.substringBefore("\n")}")
    }

    return type
  }

  companion object EmbedParser {

    // Video host patterns, in the order they are added after the coub rule
    private val VIDEO_PATTERNS = listOf(
      "(?:http[s]?://)?(?:www\\.)?(?:(?:dailymotion\\.com(?:/embed)?/video)|dai\\.ly)/([a-zA-Z0-9]+)",
      "(?:http[s]?://)?(?:www.|web.|m.)?(?:facebook|fb)?.com/(?:(?:video.php|watch?/)?\\?v=|.+/videos(?:/.+)?/)(\\d+)",
      "(?:http[s]?:\\/\\/)?(?:www.)?hulu\\.(?:(?:com\\/\\S*(?:w(?:atch)?|eid)(?:\\/|=)?)|(?:tv\\/))?([a-zA-Z0-9]+)",
      "(?:http[s]?://)(?:w{3})?(?:player\\.)?rutube\\.ru/video/(?:embed/)?([A-Za-z0-9]+)",
      "(?:http[s]?:\\/\\/)?(?:www|embed)?\\.?ted\\.com\\/talks\\/([_a-zA-Z0-9]+)",
      "(?:http[s]?:\\/\\/)?(?:www\\.)?ustream.(?:com|tv)\\/(?:recorded|embed|channel)\\/?(?:([0-9]+)|(\\S+))",
      "(?:http[s]?://)(?:w{3})?(?:player\\.)?vimeo\\.com/(?:[a-z]*/)*([0-9]{6,11})",
      "(?:http[s]?://)?(?:.+)?vzaar.com/?(?:videos/)?([0-9]+)",
      "(?:http[s]?:\\/\\/)?(?:.+)?(?:wistia\\.(?:com|net)|wi\\.st)\\/(?:medias|embed|series)\\/(?:iframe\\/?)?(?:\\S+\\?\\S*wvideoid=)?([a-zA-Z0-9]+)",
      "(?:http[s]?:\\/\\/)(?:www.)?(?:m.)?music.youtu(?:be|.be)?(?:\\.com)?(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/(?:embed|e|v|watch|.*\\/)?\\??(?:feature=\\w*\\.?\\w*)?&?(?:v=)?\\/?)([\\w\\d_-]{11})",
      "(?:http[s]?:\\/\\/)(?:www.)?(?:m.)?youtu(?:be|.be)?(?:\\.com)?(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/(?:embed|e|v|watch|.*\\/)?\\??(?:feature=\\w*\\.?\\w*)?&?(?:v=)?\\/?)([\\w\\d_-]{11})"
    )

    /**
     * Returns null for a null source or when any rule or parse step throws. Every call compiles
     * all patterns again and builds a new parser.
     */
    internal fun parseEmbeds(source: String?, role: Message.Role): List<EmbedItem>? {
      if (source == null) return null
      val videoType = MessageType.videoFor(role)
      val imageType = MessageType.imageFor(role)
      val textType = MessageType.textFor(role)

      return try {
        var parser = ContentParser()
        // Rules are registered in this order: iframe, markdown image, bare image URL, coub, then
        // VIDEO_PATTERNS in list order. Each rule takes the role's video or image type. The result
        // of addRule is reassigned because the chain goes on from what it returns.
        parser = parser.addRule(Pattern.compile("(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)"), videoType)
        parser = parser.addRule(Pattern.compile("!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)"), imageType)
        parser = parser.addRule(Pattern.compile("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?"), imageType)
        parser = parser.addRule(Pattern.compile("(?:http[s]?:\\/\\/)?(?:www)?\\.?coub\\.com\\/(?:embed|view|api)\\/([_a-zA-Z0-9]+)"), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[0]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[1]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[2]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[3]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[4]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[5]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[6]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[7]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[8]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[9]), videoType)
        parser = parser.addRule(Pattern.compile(VIDEO_PATTERNS[10]), videoType)
        // Unlike addRule, this registers a pattern with no message type.
        parser = parser.addPattern(Pattern.compile("(?:__|[*#])|\\[(.*?)\\]\\(.*?\\)"))
        // Content that no rule matches gets the role's text type.
        parser.setDefaultType(textType).parse(source)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    }
  }

  /**
   * The constructor's source is the message text that resolve scans. The setters return this so
   * calls can be chained before build.
   */
  internal class Builder(private val source: String?) {

    private val imageRegex = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
    private val svgRegex = Regex("(?:\\!\\[[\\w ]*\\][\\(]?)?((?:http[s]?:\\/\\/)?[^\\\\\\n\\s]+\\.(?:svg))[\\)]?")

    internal var role = Message.Role.CUSTOMER
      private set
    internal var hasSource = false
      private set
    internal var isLinked = false
      private set
    internal var hasImageUrl = false
      private set
    internal var isFileAllowed = false
      private set
    internal var hasSvgUrl = false
      private set
    internal var isFileRestricted = false
      private set
    internal var hasLink = false
      private set
    internal var skipLinks = false
      private set
    internal var isLocation = false
      private set
    internal var isFileMessage = false
      private set
    private var hasOverride = false

    internal fun setSource(source: String?): Builder {
      // Only the exact value "tech" sets hasSource. A null source leaves role at CUSTOMER.
      this.hasSource = source == "tech"
      if (source != null) {
        this.role = Message.Role.fromString(source)
      }
      return this
    }

    internal fun setSkipLinks(isEnabled: Boolean): Builder {
      this.skipLinks = isEnabled
      return this
    }

    internal fun setOverride(override: Boolean): Builder {
      this.hasOverride = override
      return this
    }

    internal fun build(): MessageType {
      return resolve()
    }

    private fun resolve(): MessageType {
      // With the override set, the text is not scanned and the result is always the role's text
      // type.
      if (hasOverride) return MessageType.textFor(role)

      // A null source makes both regex flags false.
      val isImageText = source?.contains(imageRegex) ?: false
      val isSvgText = source?.contains(svgRegex) ?: false
      val isLinkText = UrlUtils.hasLink(source)
      val isImagePattern = LinkType.parse(source) != LinkType.NONE

      // The four text-derived flags are written onto this Builder before the constructor reads it.
      return MessageClassifier(this.apply {
        hasImageUrl = isImageText
        hasSvgUrl = isSvgText
        hasLink = isLinkText
        isLinked = isImagePattern
      }).classify(source)
    }

    internal companion object {
      internal fun extractImageUrl(text: String?): String? {
        if (text == null) return null
        val match = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?").find(text)
        return match?.groups?.get(1)?.value
      }
    }
  }
}
