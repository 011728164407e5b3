package com.synevik.library

class HttpsUrlFormatter : UrlFormatter {

    override fun format(rawUrl: CharSequence?): String {
        // Null or unnormalizable input yields an empty string, never null.
        return rawUrl
            ?.toString()
            ?.normalizedOrNull()
            ?.addProtocol("https://")
            ?: ""
    }
}
