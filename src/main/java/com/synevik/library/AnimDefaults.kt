/*
 * Holds the SDK's animation resource ids as compile-time constants. Several names point at the
 * same resource; for example, EnterAnim and enterAnim both give hc_enter_anim.
 */
package com.synevik.library

/** The SDK's animations. */
object AnimDefaults {
    const val EnterAnim = R.anim.hc_enter_anim
    const val ExitAnim = R.anim.hc_exit_anim
    const val activityExit = R.anim.hc_activity_exit
    const val chatEnter = R.anim.hc_chat_enter
    const val chatEnterInstant = R.anim.hc_chat_enter_instant
    const val chatExit = R.anim.hc_chat_exit
    const val defaultTransition = R.anim.hc_default_transition
    const val enterAnim = R.anim.hc_enter_anim
    const val enterAnimation = R.anim.hc_enter_animation
    const val exitAnim = R.anim.hc_exit_anim
    const val exitAnimation = R.anim.hc_exit_animation
}
