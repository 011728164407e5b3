package com.synevik.library

/** Layout arithmetic of the SDK's views. */
object LayoutMath {
    /**
     * The margin that keeps a centred title clear of both sides: the wider of the start and end
     * widths, so the title's margins are (offset - start) and (offset - end).
     */
    fun centerOffset(startWidth: Int, endWidth: Int): Int = maxOf(startWidth, endWidth)
}
