package com.synevik.library

/** The settings of a pre-chat or offline form to its fields. */
class FormFieldsMapper {
    /**
     * Every setting becomes an input field, keeping the order, required flag and key.
     */
    fun map(settings: List<PreChatSetting>): List<FormItem> =
        settings.map { FormItem(FormItem.ItemType.INPUT, it.isRequired, it.key) }
}
