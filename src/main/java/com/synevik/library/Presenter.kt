/*
 * An interface for a presenter that is started on the main thread, with a factory interface whose
 * default instance is DefaultPresenter.Factory.
 */
package com.synevik.library

import androidx.annotation.MainThread

internal interface Presenter {

    @MainThread
    fun start()

    interface Factory {
        fun create(provider: IconProvider, scope: PresenterScope): Presenter

        companion object {
            @JvmField
            val DEFAULT_FACTORY: Factory = DefaultPresenter.Factory()
        }
    }
}
