package com.synevik.library

/** A custom customer field to the form field that asks for it. */
class CustomFieldMapper {
    fun map(field: CustomField): FormItem = FormItem(FormItem.ItemType.INPUT, field.isRequired, field.key)
}
