/*
 * Turns a stored image reference into a full URL. A reference that already matches an http(s)
 * image pattern passes through unchanged; otherwise the type code picks a builder. Each builder
 * pulls a UUID out with getUuid and formats a ucarecdn.com address with that type's transformation
 * segment. Without a UUID, the reference is appended to a proxied Cloudinary path.
 */
package com.synevik.library

// type: 0 avatar, 1 resized, 2 original, 3 raw file, 4 inline file with extension
internal fun buildAvatarUrl(type: Int, url: String?, extension: String? = null): String? {
    // Null or blank input returns null before any builder runs, so the url!! below always has a
    // value.
    if (url.isNullOrBlank()) return null
    val imgRegex = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
    if (imgRegex.containsMatchIn(url!!)) {
        return url
    }
    // Type codes outside 0 to 4 return null. Code 4 with no extension passes an empty string.
    return when (type) {
        0 -> url.buildAvatarUrl()
        1 -> url.buildResizedUrl()
        2 -> url.buildLegacyUrl()
        3 -> url.buildCdnUrl()
        4 -> url.buildInlineUrl(extension ?: "")
        else -> null
    }
}

private fun String.buildAvatarUrl(): String? {
    if (isBlank()) return null
    val imgRegex = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
    if (imgRegex.containsMatchIn(this)) {
        return this
    }
    var uuid = getUuid(this)
    uuid = if (uuid == null) {
        String.format("https://ucr.vendor.example/-/scale_crop/144x144/center/https://res.cloudinary.com/vendor/%s", this)
    } else {
        String.format("https://ucarecdn.com/%s/-/scale_crop/144x144/center/", uuid)
    }
    return uuid
}

private fun String.buildResizedUrl(): String? {
    if (isBlank()) return null
    var uuid = getUuid(this)
    uuid = if (uuid == null) {
        String.format(
            "https://ucr.vendor.example/https://res.cloudinary.com/vendor/%s",
            this
        )
    } else {
        // "x390" sets only the height, to 390.
        String.format("https://ucarecdn.com/%s/-/resize/x390/", uuid)
    }
    return uuid
}

private fun String.buildLegacyUrl(): String? {
    if (isBlank()) return null
    var uuid = getUuid(this)
    uuid = if (uuid == null) {
        String.format("https://ucr.vendor.example/https://res.cloudinary.com/vendor/%s", this)
    } else {
        String.format("https://ucarecdn.com/%s/", uuid)
    }
    return uuid
}

private fun String.buildCdnUrl(): String? {
    if (isBlank()) return null
    var uuid = getUuid(this)
    uuid = if (uuid == null) {
        String.format(
            "https://ucr.vendor.example/https://res.cloudinary.com/vendor/raw/upload/%s",
            this
        )
    } else {
        String.format("https://ucarecdn.com/%s/", uuid)
    }
    return uuid
}

private fun String.buildInlineUrl(extension: String): String? {
    if (isBlank()) return null
    var uuid = getUuid(this)
    uuid = if (uuid == null) {
        String.format(
            "https://ucr.vendor.example/https://res.cloudinary.com/vendor/raw/upload/%s",
            this
        )
    } else {
        // The extension is appended as given, so an empty one leaves the URL ending in
        // "inline/yes/".
        String.format(
            "https://ucarecdn.com/%s/-/inline/yes/%s",
            uuid,
            extension
        )
    }
    return uuid
}

/**
 * Returns only the first lowercase 8-4-4-4-12 hex group found in the string; uppercase hex never
 * matches, and \S* lengthens the match without entering the returned group.
 */
fun getUuid(host: String?): String? {
    host ?: return null
    with(Regex("([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})\\S*").find(host)) {
        if (this == null) return null
        return groups[1]?.value
    }
}
