package com.synevik.library

/** A screen that can load its content again, e.g. from its host's error screen. */
interface Retryable {
    /**
     * Starts the screen's load again; each screen decides what that reloads.
     */
    fun retryLoad()
}
