/*
 * Finds every view of the article layout once, when the binding is built, so callers reach the
 * title, author row, web view, topics, reading progress bar and placeholder through fields.
 * Inflation always creates the layout without attaching it first. The root is added to the parent
 * afterwards only if attach is true. The root stays a FrameLayout that holds the scroll content,
 * the progress bar and the placeholder.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.goodayapps.widget.AvatarView
import com.synevik.library.ui.screens.knowledge_base.article.ArticleWebView
import com.synevik.library.utils.views.missing_translation.HcTranslationMissingMessage
import com.synevik.library.utils.views.placeholder.HcPlaceholderView

/** Binds article: the article's title, author, body (web view) and topics in a scroll view, a reading progress bar and the placeholder. */
internal class ArticleBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Every lookup ends in !!, so a layout without one of these ids throws NullPointerException as
     * soon as the binding is constructed, not later when the field is first used.
     */
    val contentBackground: View = rootView.findViewById<View>(R.id.contentBackground)!!
    val scrollContentContainer: NestedScrollView = rootView.findViewById<NestedScrollView>(R.id.scrollContentContainer)!!
    val articleContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.articleContainer)!!
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    val subtitle: TextView = rootView.findViewById<TextView>(R.id.subtitle)!!
    val missingTranslations: HcTranslationMissingMessage = rootView.findViewById<HcTranslationMissingMessage>(R.id.missingTranslations)!!
    val authorInfoContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.authorInfoContainer)!!
    val authorAvatar: AvatarView = rootView.findViewById<AvatarView>(R.id.authorAvatar)!!
    val authorName: TextView = rootView.findViewById<TextView>(R.id.authorName)!!
    val authorRole: TextView = rootView.findViewById<TextView>(R.id.authorRole)!!
    val divider: View = rootView.findViewById<View>(R.id.divider)!!
    val webView: ArticleWebView = rootView.findViewById<ArticleWebView>(R.id.webView)!!
    val bottomDivider: View = rootView.findViewById<View>(R.id.bottomDivider)!!
    val topicsContainer: LinearLayout = rootView.findViewById<LinearLayout>(R.id.topicsContainer)!!
    val progressHorizontal: View = rootView.findViewById<View>(R.id.progressHorizontal)!!
    val placeholder: HcPlaceholderView = rootView.findViewById<HcPlaceholderView>(R.id.placeholder)!!

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflating with attachToParent false makes inflate return the layout's own root, which
         * the FrameLayout cast needs. Inflating attached would return the parent instead. The
         * parent's addView runs only when attach is true, and it is skipped if parent is null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ArticleBinding(inflater.inflate(R.layout.article, parent, false) as FrameLayout).also { if (attach) parent?.addView(it.root) }
    }
}
