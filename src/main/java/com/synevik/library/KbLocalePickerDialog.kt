package com.synevik.library

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Lets the reader pick the knowledge base's language; the current one is checked. */
class KbLocalePickerDialog(
    private val theme: ThemeController,
    private val languages: List<LanguageList.Language>,
    private val current: String,
    private val onPick: (String) -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = languages.map { it.languageName }.toTypedArray()
        // Tags match ignoring case; with no match checked is -1, and AlertDialog then starts with
        // no row checked.
        val checked = languages.indexOfFirst { it.langTag.equals(current, ignoreCase = true) }
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(names, checked) { dialog, which ->
                onPick(languages[which].langTag)
                // A pick closes the picker at once.
                dialog.dismiss()
            }
            .create()
            .also { dialog -> dialog.setOnShowListener { dialog.window?.decorView?.setBackgroundColor(theme.getTheme().chatArea.backgroundColor) } }
    }
}
