package com.synevik.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ScopedViewModelFactory(
    private val kClass: KClassRef<out ViewModel>,
    private val scope: DefinitionScope,
    private val qualifier: ValueProvider?,
    private val extras: Function0<CloseableHolder>?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // this.extras is the constructor's provider and the bare extras is the CreationExtras
        // argument. Both go into one holder for the definition.
        val savedStateViewModel = SavedStateViewModel(this.extras, extras)
        // The type comes from kClass, not modelClass, and the cast is unchecked.
        return scope.resolve(
            clazz = kClass,
            qualifier = qualifier,
            extras = { savedStateViewModel },
        ) as T
    }
}
