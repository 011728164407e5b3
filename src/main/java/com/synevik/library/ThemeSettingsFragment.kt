/*
 * Shows theme settings. The view binding lives from onCreateView to onDestroyView. The context is
 * kept as a ThemeHost from onAttach to onDetach when it implements that interface. bindData pushes
 * themeController's custom theme into the customTheme view.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode

class ThemeSettingsFragment : BaseFragment() {
    private var listener: ThemeHost? = null
    private var _binding: ThemeSettingsBinding? = null
    /**
     * Throws NullPointerException outside the view lifetime, so bindData must run only while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ThemeSettingsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Created on first access without locking, so it must be read from one thread.
     * ParentFragmentProvider(this) makes this fragment the store owner.
     */
    private val viewModel: ThemeSettingsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, null, ParentFragmentProvider(this), null, null)
    )

    override fun bindViews() {
    }

    override fun bindData() {
        with(binding) {
            customTheme.setTheme(themeController.customCompanyThemeInfo)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ThemeHost) {
            listener = context
        }
    }

    interface ThemeHost

    companion object
}
