/*
 * Koin definition building a PhotoVideoPickerViewModel from the Android context plus one resolved
 * dependency.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ChatViewModelFactory: Definition<PhotoVideoPickerViewModel> = {
    PhotoVideoPickerViewModel(
        androidContext(),
        get()
    )
}
