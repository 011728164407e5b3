/*
 * Contract for runnable work that also reports a count.
 */
package com.synevik.library

interface Task {
    val count: Int

    fun run()
}
