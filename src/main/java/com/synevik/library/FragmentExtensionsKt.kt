/*
 * Extension helpers that build FragmentManager transactions, each using one animation pair for
 * both forward and back moves. replaceWithBackStack and replaceOrShow push back-stack entries
 * named by the tag, and popBottomEntry unwinds them. Tags also link the calls: replaceOrShow finds
 * an existing fragment by tag to choose between showing it and adding a new one. commit schedules
 * each transaction rather than running it at once, so the fragments list only reflects a change
 * after the manager executes it.
 */
package com.synevik.library

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The cast is unchecked, so a wrong T fails with a ClassCastException where the caller uses the
 * result, not here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> FragmentManager.findByTag(tag: String): T? {
    return findFragmentByTag(tag) as T?
}

/**
 * Popping the oldest entry inclusively also pops every entry above it, which empties the back
 * stack; with no entries it does nothing.
 */
fun FragmentManager.popBottomEntry() {
    if (backStackEntryCount > 0) {
        val bottomEntry = getBackStackEntryAt(0)
        popBackStack(bottomEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/**
 * Uses add rather than replace, so earlier fragments stay in the container under the new one, and
 * popping the entry undoes the add.
 */
fun FragmentManager.replaceWithBackStack(
    @IdRes id: Int,
    target: Fragment,
    tag: String?,
    @AnimRes animIn: Int = AnimDefaults.EnterAnim,
    @AnimRes animOut: Int = AnimDefaults.ExitAnim,
) {
    // The same pair fills the enter, exit, popEnter and popExit slots, so back navigation replays
    // the forward animations.
    this.beginTransaction()
        .setCustomAnimations(
            animIn,
            animOut,
            animIn,
            animOut
        ).addToBackStack(tag)
        .add(id, target, tag)
        .commit()
}

fun FragmentManager.removeWithAnimation(
    target: Fragment,
    @AnimRes animIn: Int,
    @AnimRes animOut: Int,
) {
    this.beginTransaction()
        .setCustomAnimations(
            animIn,
            animOut,
            animIn,
            animOut
        ).remove(target)
        .commit()
}

/**
 * Returns whichever fragment ends up visible: the one already registered under the tag if found,
 * otherwise the passed fragment.
 */
fun FragmentManager.replaceOrShow(
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String?,
    @AnimRes animIn: Int,
    @AnimRes animOut: Int,
): Fragment {
    val fragmentTransaction = this.beginTransaction()
        .setCustomAnimations(
            animIn,
            animOut,
            animIn,
            animOut
        ).addToBackStack(tag)
    // A null tag skips the lookup, so a new fragment is always added.
    val hiddenFragment = tag?.let { findByTag<Fragment>(it) }
    if (hiddenFragment != null) {
        // This hides every fragment, including the found one; the show below runs later in the
        // same transaction, so that one stays visible.
        for (frag in fragments) {
            fragmentTransaction.hide(frag)
        }
        fragmentTransaction.show(hiddenFragment)
    } else {
        fragmentTransaction.add(containerId, fragment, tag)
    }
    fragmentTransaction.commit()
    return hiddenFragment ?: fragment
}

/**
 * Empty when there are no fragments or the last one has no tag.
 */
val FragmentManager.topTagOrEmpty: String
    get() = topFragmentTag ?: ""

val FragmentManager.topFragmentTag: String?
    get() = fragments.lastOrNull()?.tag

fun FragmentManager.clearAllFragments() {
    // Each removal is its own transaction.
    for (fragment in fragments) {
        beginTransaction()
            .remove(fragment)
            .commit()
    }
    // Clears the back stack once the removals are scheduled.
    popBottomEntry()
}
