package com.synevik.library

object DelegateFactory {
    @JvmStatic
    fun wrapDelegate(conversation: Conversation): ValueSource {
        return FixedValueSource(conversation)
    }
}
