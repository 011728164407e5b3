/*
 * Lets ViewModelProvider create view models from a Koin scope, resolving the stored class with its
 * qualifier. Each create call wraps the stored parameter supplier and the creation extras in a
 * SavedStateViewModel, which is passed as the definition parameters.
 */
package com.synevik.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass as KClassRef
import org.koin.core.parameter.ParametersHolder as CloseableHolder
import org.koin.core.qualifier.Qualifier as ValueProvider
import org.koin.core.scope.Scope as DefinitionScope

class ScopedViewModelFactory(
    private val kClass: KClassRef<out ViewModel>,
    private val scope: DefinitionScope,
    private val qualifier: ValueProvider?,
    private val extras: Function0<CloseableHolder>?,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not used; the instance resolved for kClass is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val savedStateViewModel = SavedStateViewModel(this.extras, extras)
        return scope.get(
            clazz = kClass,
            qualifier = qualifier,
            parameters = { savedStateViewModel },
        ) as T
    }
}
