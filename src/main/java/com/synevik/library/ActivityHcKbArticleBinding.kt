/*
 * View binding for the knowledge-base article screen. inflate builds the LinearLayout root with no
 * parent, and the constructor looks up the toolbar straight away.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.toolbar.HCToolbarView

/** Binds activity_hc_kb_article: the toolbar over the article's container (hc_container). */
class ActivityHcKbArticleBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * The !! throws during construction if the layout has no view with the toolbar id.
     */
    val toolbar: HCToolbarView = rootView.findViewById<HCToolbarView>(R.id.toolbar)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityHcKbArticleBinding(inflater.inflate(R.layout.activity_hc_kb_article, null, false) as LinearLayout)
    }
}
