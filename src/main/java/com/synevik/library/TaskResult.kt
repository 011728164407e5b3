/*
 * Represents a task outcome: empty, a parsed URL, or a parsed URL with a changeable exception.
 */
package com.synevik.library

sealed class TaskResult {
    object Empty : TaskResult()
    class Success(val data: ParsedUrl) : TaskResult()
    class Failure(val data: ParsedUrl, var exception: Exception?) : TaskResult()
}
