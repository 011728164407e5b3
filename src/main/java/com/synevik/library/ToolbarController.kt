package com.synevik.library

/**
 * What a knowledge-base screen asks of the screen hosting it: the scroll progress under the
 * toolbar, the toolbar's title and mode (colour), and the error or sign-in screen in place of
 * the content.
 */
interface ToolbarController {
    /**
     * Called as the content scrolls; dy is the progress under the toolbar.
     */
    fun onScrolled(dy: Float)
    fun onTitleUpdated(title: String)
    fun onColorExtracted(color: Int)
    fun onAuthRequired(type: Int)
}
