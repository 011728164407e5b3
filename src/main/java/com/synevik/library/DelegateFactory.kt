/*
 * Wraps a Coil Size in FixedValueSource, returned as a Coil SizeResolver.
 */
package com.synevik.library

import coil.size.Size as Conversation
import coil.size.SizeResolver as ValueSource

object DelegateFactory {
    @JvmStatic
    fun wrapDelegate(conversation: Conversation): ValueSource {
        return FixedValueSource(conversation)
    }
}
