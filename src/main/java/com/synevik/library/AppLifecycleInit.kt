package com.synevik.library

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import org.koin.core.Koin

/**
 * The SDK's process-wide state: its Koin container (the "menu" the SDK's components resolve
 * from), and whether the app is in the foreground, followed from the process lifecycle once
 * init has run.
 */
internal object AppLifecycleInit : DefaultLifecycleObserver {

    @Volatile
    private var started = false

    @Volatile
    private var foreground = false

    @Volatile
    private var container: Koin? = null

    /**
     * Throws until attach has run, so nothing can resolve from the container before
     * SyneVik.initService builds it.
     */
    val menu: Koin
        @JvmName("menu") get() = container ?: throw IllegalStateException("SyneVik is not initialized")

    /** Takes the container SyneVik.initService built. */
    fun attach(koin: Koin) {
        container = koin
    }

    /** The application's context, once init has run. */
    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        // Later calls return here, so the observer is added only once.
        if (started) return
        // The application context is kept so that no activity is held beyond its life.
        this.context = context.applicationContext
        started = true
        // addObserver must run on the main thread. If the app is already started, onStart arrives
        // at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** True once init has run and while the app is in the foreground. */
    fun isEnabled(): Boolean = started && foreground

    /**
     * getMenu, currentMenu and getContainer all return menu and throw the same way before attach.
     */
    fun getMenu(): Koin = menu

    fun currentMenu(): Koin = menu

    fun getContainer(): Koin = menu

    override fun onStart(owner: LifecycleOwner) {
        foreground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground = false
    }
}
