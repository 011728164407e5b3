/*
 * Holds a bearer token along with an optional refresh token, an expiry length in seconds and a
 * creation time in milliseconds. It judges expiry from the time elapsed since creation, renders
 * itself as a "Bearer" header value, and compares and hashes on all four fields.
 */
package com.synevik.library

internal class AuthToken(
    var refreshToken: String? = null,
    val token: String,
    private var expiresIn: Int = 0,
    private val createdAt: Long = System.currentTimeMillis()
) {

    /**
     * Elapsed milliseconds are truncated to whole seconds before comparing. With the default
     * expiresIn of 0, the token counts as expired once 1000 ms have passed.
     */
    fun isExpired() = (System.currentTimeMillis() - createdAt) / 1000 > expiresIn

    override fun toString(): String {
        return "Bearer $token"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthToken) return false

        if (refreshToken != other.refreshToken) return false
        if (token != other.token) return false
        if (expiresIn != other.expiresIn) return false

        return createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        var result = refreshToken?.hashCode() ?: 0
        result = 31 * result + token.hashCode()
        result = 31 * result + expiresIn
        result = 31 * result + createdAt.hashCode()
        return result
    }
}
