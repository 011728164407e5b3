package com.synevik.library

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The SDK's activities: they resolve from the SDK's own Koin container and share its theme. */
abstract class SyneVikBaseActivity : AppCompatActivity(), KoinComponent {

    /**
     * Resolves from the SDK's own container rather than the global Koin.
     */
    override fun getKoin(): Koin = AppLifecycleInit.getMenu()

    /**
     * NONE: read only on the main thread.
     */
    protected val themeHolder: ThemeController by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    open fun setupObservers() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }
}
