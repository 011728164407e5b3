/*
 * Returns the fragment it was built with; ThemeSettingsFragment uses it to pass itself as the
 * view-model store owner.
 */
package com.synevik.library

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
