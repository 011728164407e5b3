/*
 * Base for screens with their own child-fragment back stack. Once the view exists it calls
 * onBeforeViewsBound, bindViews, bindData and setupTheme in that order, so data binding always
 * finds bound views; onVisible follows resume and unhide, and clearState follows view teardown. A
 * back callback pops the child stack while more than one entry remains and otherwise passes the
 * press to the activity. Dependencies, including the lazily resolved session, come from the
 * container that currentMenu() returns.
 */
package com.synevik.library

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
abstract class BaseFragment : Fragment(), Navigable, KoinComponent {

    interface BackHandler {
        fun onBack()
    }

    abstract fun bindViews()

    abstract fun bindData()

    override val menu: Koin get() = AppLifecycleInit.currentMenu()

    /** Koin's fragment lookups (viewModel(), inject()) resolve from the SDK's own container. */
    override fun getKoin(): Koin = menu

    /**
     * Resolved on the first read of session rather than at construction; a fragment that is also a
     * KoinScopeComponent uses its own scope, and any other uses the root scope.
     */
    private val sessionLazy = lazy(KoinPlatformTools.defaultLazyMode()) {
        if (this is KoinScopeComponent) {
            scope.get<ThemeController>(ThemeController::class, null, null)
        } else {
            menu.scopeRegistry.rootScope.get<ThemeController>(ThemeController::class, null, null)
        }
    }

    protected val session: ThemeController by sessionLazy

    /**
     * With one entry left, it disables itself before calling onBackPressed, so the activity's
     * dispatcher does not route the same press straight back here.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (canPopBackStack()) {
                popBackStackOrFinish()
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Needs a live view for viewLifecycleOwner; the dispatcher drops the callback when that view
     * is destroyed.
     */
    open fun setBackPressEnabled(enabled: Boolean) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
        backPressCallback.isEnabled = enabled
    }

    protected open fun onBeforeViewsBound() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBeforeViewsBound()
        bindViews()
        bindData()
        setupTheme()
    }

    /** Applies the SDK's theme once the views are bound. */
    open fun setupTheme() = Unit

    /** Runs each time the screen shows: on resume and when it is unhidden. */
    open fun onVisible() = Unit

    /** Drops what the screen cached for its view, when the view goes. */
    open fun clearState() = Unit

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
    }

    open fun onBackStackEmpty() = Unit

    open fun popBackStackOrFinish() {
        childFragmentManager.popBackStackImmediate()
        if (childFragmentManager.backStackEntryCount < 1) {
            onBackStackEmpty()
        }
    }

    /**
     * Greater than one, so a back press never pops the bottom child entry: 2 entries pop to 1,
     * then a press with 1 entry goes to the activity.
     */
    open fun canPopBackStack(): Boolean {
        return childFragmentManager.backStackEntryCount > 1
    }

    /**
     * Recomputed on a later main-looper message, which can re-enable the callback after it
     * disabled itself.
     */
    open fun postSyncBackPress() {
        Handler(Looper.getMainLooper()).post { backPressCallback.isEnabled = canPopBackStack() }
    }
}
