/*
 * Keeps a chat form's items and works out what to show and whether the form can be submitted.
 * setItems resets all state in one call: it filters displayable items against the user's data,
 * derives the picker and GDPR flags and clears the pending email. isValid then reads that state.
 */
package com.synevik.library

import com.synevik.library.core.models.user.HCUser

internal class ChatFormState {
    private val allItems = ArrayList<FormItem>()
    private val visibleItems = ArrayList<FormItem>()

    // With known user attributes, only required fields that are still unfilled remain visible
    private fun filterVisible(items: List<FormItem>, user: HCUser?): List<FormItem> {
        val filtered = items.filter { it.type.isDisplayable() }
        if (user == null) return filtered
        // A null attribute map skips the user filter, so every displayable item is shown.
        val attributes = user.getAttributesMap() ?: return filtered
        // customData is merged over the attributes, so on a duplicate key its value wins.
        val fields = user.customData?.let { attributes + it } ?: attributes

        return filtered.filter {
            // For example, a required item whose value is " " stays visible, while an optional
            // item is dropped even when it is empty.
            fields[it.key]?.toString().isNullOrBlank() && it.isRequired
        }
    }

    /**
     * Ready only when a picker item exists, the GDPR flag is set and no email is pending.
     */
    private fun isReadyToSubmit(): Boolean =
        isDepartmentPickerSet && isGdprChecked && pendingEmail == null

    var isDepartmentPickerSet = false
        private set

    var isGdprChecked = false
        private set

    fun getItemsForDisplay(): List<FormItem> = visibleItems

    private var pendingEmail: String? = null

    fun setPendingEmail(email: String?) {
        pendingEmail = email
    }

    fun setItems(items: List<FormItem>, user: HCUser?) {
        allItems.clear()
        allItems.addAll(items)
        visibleItems.clear()
        visibleItems.addAll(filterVisible(items, user))

        val pickerItem = items.firstOrNull {
            it.type == FormItem.ItemType.DEPARTMENT_PICKER
        }

        isDepartmentPickerSet = pickerItem != null
        // The GDPR flag follows whether the GDPR item is required.
        isGdprChecked = items.firstOrNull {
            it.type == FormItem.ItemType.GDPR_CHECKBOX
        }?.isRequired ?: false
        pendingEmail = null
    }

    val isValid: Boolean
        get() = visibleItems.any {
            when (it.type) {
                FormItem.ItemType.DEPARTMENT_PICKER -> false
                FormItem.ItemType.GDPR_CHECKBOX -> false
                else -> true
            }
        } || isReadyToSubmit()
}
