package com.synevik.library

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lets the reader pick the knowledge base's language; the current one is checked. Recreated through
 * the no-argument constructor, it has no theme or languages: it closes, and the reader opens it again.
 */
class KbLocalePickerDialog(
    private val theme: ThemeController? = null,
    private val languages: List<LanguageList.Language> = emptyList(),
    private val current: String = "",
    private val onPick: (String) -> Unit = {}
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (theme == null) dismissAllowingStateLoss()
        val names = languages.map { it.languageName }.toTypedArray()
        val checked = languages.indexOfFirst { it.langTag.equals(current, ignoreCase = true) }
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(names, checked) { dialog, which ->
                onPick(languages[which].langTag)
                dialog.dismiss()
            }
            .create()
            .also { dialog -> dialog.setOnShowListener { theme?.let { dialog.window?.decorView?.setBackgroundColor(it.getTheme().chatArea.backgroundColor) } } }
    }
}
