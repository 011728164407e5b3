/*
 * Dialog that lists languages in a RecyclerView, marks the current locale and reports the user's
 * choice. onViewCreated themes the card, text and button from ThemeController keys and then fills
 * the list. Picking a language calls onLocaleSelected and closes the dialog, while the button
 * calls onDismissed and closes it. Pausing closes the dialog without calling either callback, and
 * an empty language list closes it at once.
 */
package com.synevik.library

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

class LanguageDialogFragment(
    private val themeController: ThemeController,
    private val languages: List<LanguageList.Language>,
    private val selectedLocale: String?,
    private val onLocaleSelected: ((locale: String) -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null
) : DialogFragment(), ThemeController.ThemeListener {

    private var _binding: CardRecyclerBinding? = null
    /**
     * Throws if it is read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Drops the title bar and clears the window background, so only the card's own background
        // shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = CardRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)

        applyTheme(themeController)
        setupLanguageList(view)
    }

    override fun applyTheme(themeController: ThemeController) {
        val binding = binding
        binding.cardView.setCardBackgroundColor(themeController.getColor("systemAlerts.backgroundColor"))
        binding.textView.setTextColor(themeController.getColor("systemAlerts.messageTextColor"))
        binding.button.setTextColor(themeController.getColor("systemAlerts.cancelTextColor"))
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    private fun setupLanguageList(view: View) {
        // With nothing to choose the dialog closes immediately, and the button listener is never
        // attached.
        if (languages.isEmpty()) {
            dismiss()
            return
        }

        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // The locale string from the clicked row goes to the caller before the dialog closes.
        val adapter = LanguageAdapter(themeController, object: LanguageAdapter.OnLanguageClickListener {
                override fun onLanguageClick(locale: String) {
                    onLocaleSelected?.invoke(locale)
                    dismiss()
                }
            })

        adapter.setLanguages(languages)
        adapter.setSelectedLocale(selectedLocale)

        recyclerView.adapter = adapter

        binding.button.setOnClickListener {
            onDismissed?.invoke()
            dismiss()
        }
    }

    companion object
}
