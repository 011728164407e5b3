package com.synevik.library.core.options

import androidx.annotation.Keep
import com.synevik.library.FormItem

/**
 * The pre-chat form's settings: the fields shown before a chat starts.
 */
@Keep
class HCPreChatForm private constructor(val data: List<FormItem>) {

    @Keep
    class Builder {
        private val fields = mutableListOf<FormItem>()

        /**
         * toList copies the fields, so the builder changing later leaves a built form as it is.
         */
        fun build() = HCPreChatForm(fields.toList())
    }
}
