package com.synevik.library

internal fun String.resolveMimeType(): String {
    val regex = "(?:\\!\\[[\\w ]*\\][\\(]?)?((?:http[s]?:\\/\\/)?[\\S]+\\.(?:png|jpg|jpeg|gif|svg))[\\)]?[\\S]*".toRegex()
    // Lowercased first, so "A.PNG" matches the image pattern too.
    val urlLowerCase = lowercase()

    regex.find(urlLowerCase)?.let {
        return "image/*"
    }

    return "file/*"
}
