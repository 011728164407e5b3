/*
 * Opens an okio Source on demand; closing does nothing unless overridden.
 */
package com.synevik.library

import java.io.IOException
import okio.Source

internal fun interface DataSource2 {

    @Throws(IOException::class)
    fun open(): Source

    fun close() {}

}
