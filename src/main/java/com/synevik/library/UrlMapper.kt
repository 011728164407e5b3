package com.synevik.library

/** What the server found a link to be: a knowledge-base article (with its id) or something else. */
class UrlMapper {
    fun map(url: String, link: ParsedLink): ParsedUrl {
        val type = ParsedUrl.UrlType.fromValue(link.data.kind)
        // The id is kept only for articles; any other type gets null even when the server sent an
        // id.
        return ParsedUrl(url, type, if (type == ParsedUrl.UrlType.ARTICLE) link.data.id else null)
    }
}
