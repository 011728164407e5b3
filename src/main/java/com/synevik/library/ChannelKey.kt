/*
 * Identifies a channel by kind, token and session, giving keys value equality for use in hashed
 * collections.
 */
package com.synevik.library

internal class ChannelKey(
    val kind: ChannelKind,
    val token: String?,
    val session: Session
) : BaseChannelKey() {
    /**
     * Kind and token compare by value, a null token matching only null; the session must be the
     * same instance.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is ChannelKey &&
                kind == other.kind &&
                token == other.token &&
                session === other.session)

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + session.hashCode()
        return result
    }
}
