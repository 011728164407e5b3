/*
 * Holds typed references to the knowledge base article layout's views; inflate builds the layout
 * and the constructor looks each view up once.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.HCBrandingView
import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple
import com.synevik.library.utils.views.placeholder.HcPlaceholderView

/** Binds fcs_fragment_kb_article: the knowledge base's toolbar, the child screens' container, the placeholder and branding. */
internal class FcsFragmentKbArticleBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each lookup runs when the binding is built; a view missing from the layout makes the !!
     * throw NullPointerException then, not on first use.
     */
    val toolbarView: HcToolbarSimple = rootView.findViewById<HcToolbarSimple>(R.id.toolbarView)!!
    val container: FrameLayout = rootView.findViewById<FrameLayout>(R.id.container)!!
    val placeholder: HcPlaceholderView = rootView.findViewById<HcPlaceholderView>(R.id.placeholder)!!
    val hcBrandingView: HCBrandingView = rootView.findViewById<HCBrandingView>(R.id.hcBrandingView)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The inflated view is cast to LinearLayout, which must be the layout's root, and attach
         * is handed straight to the inflater.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FcsFragmentKbArticleBinding(inflater.inflate(R.layout.fcs_fragment_kb_article, parent, attach) as LinearLayout)
    }
}
