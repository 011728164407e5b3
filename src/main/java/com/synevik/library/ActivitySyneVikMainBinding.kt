/*
 * View binding for the SDK's main screen. The companion's inflate creates the layout with no
 * parent, and the constructor finds each child view once, so callers read them as properties.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.HCBrandingView
import com.synevik.library.utils.views.placeholder.HcPlaceholderView

/** Binds activity_syne_vik_main: the main and chat containers, the loading view, branding and the chat/knowledge-base tabs. */
class ActivitySyneVikMainBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each lookup uses !!, so a layout missing any of these ids fails with a NullPointerException
     * when the binding is built.
     */
    val chatView: HcPlaceholderView = rootView.findViewById<HcPlaceholderView>(R.id.chatView)!!
    val brandingView: HCBrandingView = rootView.findViewById<HCBrandingView>(R.id.brandingView)!!
    val bottomOutline: View = rootView.findViewById<View>(R.id.bottomOutline)!!
    val navigationChatKb: LinearLayout = rootView.findViewById<LinearLayout>(R.id.navigationChatKb)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivitySyneVikMainBinding(inflater.inflate(R.layout.activity_syne_vik_main, null, false) as LinearLayout)
    }
}
