package com.synevik.library

/**
 * One field of the pre-chat form. The type's ordinal is its view type in the form's list.
 */
class FormItem(val type: ItemType, val isRequired: Boolean = false) {

    enum class ItemType {
        TITLE,
        INPUT,
        DEPARTMENT_PICKER,
        GDPR_CHECKBOX,
        BUTTON;

        companion object {
            fun fromViewType(viewType: Int): ItemType = values()[viewType]
        }
    }
}
