/*
 * Gives the generated styleable ids of the search field shorter names, for code that reads the
 * field's attributes from Java or Kotlin.
 */
package com.synevik.library

/** The styleable attributes of the SDK's search field (SearchFieldView). */
object StyleableIds {
    @JvmField val SearchFieldView: IntArray = R.styleable.SearchFieldView
    /**
     * Each constant below is an index into that array: the position of the matching sfv_ attribute
     * among the obtained values.
     */
    const val SearchFieldView_hint = R.styleable.SearchFieldView_sfv_hint
    const val SearchFieldView_icon = R.styleable.SearchFieldView_sfv_icon
    const val SearchFieldView_iconLeft = R.styleable.SearchFieldView_sfv_iconLeft
    const val SearchFieldView_iconRight = R.styleable.SearchFieldView_sfv_iconRight
    const val SearchFieldView_text = R.styleable.SearchFieldView_sfv_text
    const val SearchFieldView_imeOptions = R.styleable.SearchFieldView_sfv_imeOptions
    const val SearchFieldView_iconTint = R.styleable.SearchFieldView_sfv_iconTint
    const val SearchFieldView_textColor = R.styleable.SearchFieldView_sfv_textColor
    const val SearchFieldView_hintColor = R.styleable.SearchFieldView_sfv_hintColor
    const val SearchFieldView_iconsVisibility = R.styleable.SearchFieldView_sfv_iconsVisibility
    const val SearchFieldView_maxLines = R.styleable.SearchFieldView_sfv_maxLines
    const val SearchFieldView_inputType = R.styleable.SearchFieldView_sfv_inputType
    const val SearchFieldView_maxLength = R.styleable.SearchFieldView_sfv_maxLength
    const val SearchFieldView_fontStyle = R.styleable.SearchFieldView_sfv_fontStyle
}
