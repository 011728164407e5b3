/*
 * Builds a LinkPreview from an optional url plus a user's names and id.
 */
package com.synevik.library

interface RequestCreator {
    fun createRequest(
        url: String?,
        firstName: String,
        lastName: String,
        userId: String
    ): LinkPreview
}
