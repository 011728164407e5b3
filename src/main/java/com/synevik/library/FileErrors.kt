/*
 * Formats a file error message: the path, then " -> other" and ": reason" when each is present.
 * For example, a.txt, b.txt and "exists" give "a.txt -> b.txt: exists".
 */
package com.synevik.library

import java.io.File

fun formatFileError(file: File, other: File?, reason: String?): String =
    buildFileErrorMessage(file, other, reason)

private fun buildFileErrorMessage(file: File, other: File?, reason: String?): String {
    val sb = StringBuilder(file.toString())
    if (other != null) {
        sb.append(" -> $other")
    }
    if (reason != null) {
        sb.append(": $reason")
    }
    return sb.toString()
}
