package com.synevik.library

import androidx.core.os.bundleOf

/** The knowledge base's sign-in screen, shown when loading needs authentication (type). */
class KbAuthenticationFragment : BaseFragment() {

    companion object {
        /**
         * The type is kept in the fragment's arguments under "type", so it survives the fragment
         * being recreated.
         */
        fun newInstance(type: Int) = KbAuthenticationFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }

    interface Listener {
        fun onAuthSuccess()
    }

    override fun bindViews() = Unit

    override fun bindData() = Unit
}
