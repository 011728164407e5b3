package com.synevik.library

/**
 * Always returns the same Conversation. Equality and hash follow that value, so sources over equal
 * conversations are equal.
 */
class FixedValueSource(
    private val value: Conversation
) : ValueSource {

    override suspend fun getValue(): Conversation {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedValueSource) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
