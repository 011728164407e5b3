package com.synevik.library

/**
 * One field of the pre-chat form. The type's ordinal is its view type in the form's list.
 */
class FormItem(val type: ItemType, val isRequired: Boolean = false, val key: String? = null) {

    /** The text beside the GDPR checkbox. */
    var gdprText: String? = null
        private set

    fun setGdprText(text: String?) {
        gdprText = text
    }

    /**
     * Order matters: ordinals serve as view types, so reordering or inserting a value changes what
     * fromViewType returns.
     */
    enum class ItemType {
        TITLE,
        INPUT,
        DEPARTMENT_PICKER,
        GDPR_CHECKBOX,
        BUTTON;

        /** Title and button rows frame the form; the other rows are fields. */
        fun isDisplayable() = this != TITLE && this != BUTTON

        companion object {
            /**
             * A view type outside 0..4 throws ArrayIndexOutOfBoundsException.
             */
            fun fromViewType(viewType: Int): ItemType = values()[viewType]
        }
    }
}
