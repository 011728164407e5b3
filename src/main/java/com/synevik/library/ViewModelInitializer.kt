/*
 * Resolves ThemeSettingsViewModel when invoked. It reads the store owner and the extras from their
 * providers at that moment, then passes them with the fragment's scope, the qualifier and the
 * parameters to getViewModel.
 */
package com.synevik.library

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ThemeSettingsViewModel {

    override fun invoke(): ThemeSettingsViewModel {
        val viewModelStore = storeOwnerProvider().viewModelStore
        // With no extras provider, the fragment's default creation extras are used instead.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.scopeOf()
        return getViewModel(
            ThemeSettingsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
