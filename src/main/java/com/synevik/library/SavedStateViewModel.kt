/*
 * A Koin parameter holder that also supplies a SavedStateHandle built from CreationExtras. The
 * owner's parameter values are copied in at construction. Lookups for SavedStateHandle are
 * answered from the extras, and every other type goes to the normal parameter lookup.
 */
package com.synevik.library

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder as CloseableHolder

/**
 * If owner is null or returns null, the holder starts with an empty parameter list.
 */
class SavedStateViewModel(
    owner: Function0<CloseableHolder?>?,
    private val extras: CreationExtras,
) : CloseableHolder(owner?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    @Suppress("UNCHECKED_CAST")
    private fun <T> resolveOrCreate(
        klass: KClass<*>,
        defaultProvider: () -> T,
    ): T =
        when (klass) {
            // A new handle is created from the extras on each lookup and is never cached.
            SavedStateHandle::class ->
                extras.createSavedStateHandle() as T
            else -> defaultProvider()
        }

    override fun <T> getOrNull(klass: KClass<*>): T? =
        resolveOrCreate(klass) { super.getOrNull(klass) }
}
