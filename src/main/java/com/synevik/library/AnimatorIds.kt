/*
 * Compile-time constants for the two icon-swap animator resources.
 */
package com.synevik.library

/** The SDK's animators. */
object AnimatorIds {
    const val iconSwapPrimary = R.animator.hc_icon_swap_primary
    const val iconSwapSecondary = R.animator.hc_icon_swap_secondary
}
