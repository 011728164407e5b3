package com.synevik.library

/** A screen told when it is shown again, e.g. after the language changed. */
interface ShownListener {
    /**
     * Called each time the screen is shown again; refresh anything that may have changed
     * meanwhile.
     */
    fun onShown()
}
