/*
 * Koin definition building MainViewModel from the Android context plus one resolved dependency.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val MainViewModelFactory: Definition<MainViewModel> = {
    MainViewModel(
        androidContext(),
        get()
    )
}
