/*
 * Holds file MIME types, pre-chat form, a localized article preview flag, and a current and a
 * legacy design theme. Builder starts from defaults, and each setter replaces one value and
 * returns the builder for chaining. build hands the builder to a private constructor that copies
 * its five values into the data class.
 */
package com.synevik.library.core.options

import androidx.annotation.Keep
import com.synevik.library.FormItem
import com.synevik.library.core.options.theme.HCTheme

@Keep
data class HCOptions(
    val fileMimeTypes: List<String>?,
    val preChatFormSettings: HCPreChatForm?,
    val isArticlesLocalizedPreviewEnabled: Boolean,
    var theme: HCTheme,
    var themeLegacy: com.synevik.library.core.options.design.HCTheme?,
) {

    @Keep
    class Builder {

        /**
         * Defaults to a DEFAULT-type theme, so theme is set even when setTheme is never called.
         */
        private var _theme: HCTheme = HCTheme
            .Builder(HCTheme.Type.DEFAULT)
            .build()
        val theme: HCTheme
            get() = _theme

        /**
         * toList copies the shared companion array, so each builder gets its own list of the ten
         * default types.
         */
        var fileMimeTypes: List<String>? = defaultMimeTypes.toList()
            private set

        var preChatFormSettings: HCPreChatForm? = HCPreChatForm.Builder().build()
            private set

        private var _isArticlesLocalizedPreviewEnabled: Boolean = false
        val isArticlesLocalizedPreviewEnabled: Boolean
            get() = _isArticlesLocalizedPreviewEnabled

        private var _themeLegacy: com.synevik.library.core.options.design.HCTheme? = null
        val themeLegacy: com.synevik.library.core.options.design.HCTheme?
            get() = _themeLegacy

        fun setArticlesLocalizedPreviewEnabled(isArticlesLocalizedPreviewEnabled: Boolean) = apply {
            this._isArticlesLocalizedPreviewEnabled = isArticlesLocalizedPreviewEnabled
        }

        fun setMimeTypes(mimeTypes: Array<String>) = apply {
            // Replaces the defaults entirely instead of adding to them; the array is copied, so
            // later edits to it don't reach the builder.
            this.fileMimeTypes = mimeTypes.toList()
        }

        fun setPreChatForm(formSettings: HCPreChatForm) = apply {
            this.preChatFormSettings = formSettings
        }

        /**
         * Overload resolution picks this or the legacy setter by argument type; each stores into
         * its own field, so both themes can be set and carried into HCOptions.
         */
        fun setTheme(theme: HCTheme) = apply {
            this._theme = theme
        }

        // Sets the legacy design theme
        fun setTheme(theme: com.synevik.library.core.options.design.HCTheme) = apply {
            this._themeLegacy = theme
        }

        fun build(): HCOptions {
            return HCOptions(this)
        }
    }

    /**
     * Null form settings give an empty list instead of null.
     */
    val preChatData: List<FormItem>
        get() = preChatFormSettings?.data ?: listOf()

    companion object {
        private val defaultMimeTypes: Array<String> = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain",
            "application/pdf",
            "application/zip",
            "application/vnd.android.package-archive",
        )

        @JvmStatic
        fun createDefault(): HCOptions = Builder()
            .setTheme(HCTheme.Builder(HCTheme.Type.DEFAULT).build())
            .build()
    }

    private constructor(builder: Builder) : this(
        builder.fileMimeTypes,
        builder.preChatFormSettings,
        builder.isArticlesLocalizedPreviewEnabled,
        builder.theme,
        builder.themeLegacy,
    )
}
