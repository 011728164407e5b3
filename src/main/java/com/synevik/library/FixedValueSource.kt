/*
 * Answers every size() call with the same coil Size given at construction, and is equal to any
 * other instance holding an equal Size, with a matching hashCode.
 */
package com.synevik.library

import coil.size.Size as Conversation
import coil.size.SizeResolver as ValueSource

class FixedValueSource(
    private val value: Conversation
) : ValueSource {

    override suspend fun size(): Conversation {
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
