/*
 * The language picker keeps its own copy of the languages and the selected tag, and either change
 * redraws every row. Rows are TextViews built in code, with no layout file.
 */
package com.synevik.library

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The language picker's rows: each language's name, the selected one in bold; a tap reports its tag. */
internal class LanguageAdapter(
    private val themeController: ThemeController,
    private val listener: OnLanguageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnLanguageClickListener {
        fun onLanguageClick(locale: String)
    }

    private val languages = mutableListOf<LanguageList.Language>()
    private var selectedLocale: String? = null

    /**
     * The list is copied, so later changes to the caller's list do not show until this is called
     * again.
     */
    fun setLanguages(items: List<LanguageList.Language>) {
        languages.clear()
        languages.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * A null locale leaves every row in normal weight, because no tag equals null.
     */
    fun setSelectedLocale(locale: String?) {
        selectedLocale = locale
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 16 dp of padding on every side, converted to pixels for this screen's density.
        val pad = ChatContextUtils.dpToPx(parent.context, 16)
        val text = TextView(parent.context).apply {
            setPadding(pad, pad, pad, pad)
            setTextColor(themeController.getColor("systemAlerts.messageTextColor"))
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // An anonymous holder is enough, since onBindViewHolder only uses itemView, which is
        // always the TextView made here.
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val language = languages[position]
        (holder.itemView as TextView).apply {
            text = language.languageName
            // NORMAL is set explicitly, because a recycled row may still be bold from the language
            // it showed before.
            setTypeface(null, if (language.langTag == selectedLocale) Typeface.BOLD else Typeface.NORMAL)
            // The click listener is replaced on each bind, so a recycled row reports its current
            // language's tag.
            setOnClickListener { listener.onLanguageClick(language.langTag) }
        }
    }
}
