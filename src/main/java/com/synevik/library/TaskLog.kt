/*
 * Formats OkHttp task-runner log output. logTask writes the queue, the step padded to 22
 * characters and the task name at FINE level. formatDuration turns nanoseconds into a
 * six-character, right-aligned string in s, ms or µs, rounding half away from zero.
 */
package com.synevik.library

import okhttp3.internal.concurrent.Task as ScheduledTask
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

object TaskLog {

    fun logTask(itemAttributes: ScheduledTask, itemPath: TaskQueue, step: String) {
        writeLog(itemAttributes, itemPath, step)
    }

    fun formatDuration(duration: Long): String {

        // Each threshold sits 500 units below a boundary, so rounding never yields 1000 of the
        // smaller unit: 999,600 ns gives (999,600 + 500,000) / 1,000,000 = 1 ms, not 1000 µs.
        // Negative values subtract the half instead, so -1,500 ns becomes -2 µs.
        val d = if (duration <= -999_500_000L) {
            "${(duration - 500_000_000) / 1_000_000_000} s "
        } else if (duration <= -999_500L) {
            "${(duration - 500_000) / 1_000_000} ms"
        } else if (duration <= 0L) {
            "${(duration - 500) / 1_000} \u00b5s"
        } else if (duration < 999_500L) {
            "${(duration + 500) / 1_000} \u00b5s"
        } else if (duration < 999_500_000L) {
            "${(duration + 500_000) / 1_000_000} ms"
        } else {
            "${(duration + 500_000_000) / 1_000_000_000} s "
        }

        return String.format("%6s", d)
    }

    private fun writeLog(
        itemAttributes: ScheduledTask,
        itemPath: TaskQueue,
        step: String
    ) {
        val stepValue = String.format("%-22s", step)

        TaskRunner.logger.fine(
            itemPath.toString() + " " + stepValue + ": " + itemAttributes.name
        )
    }
}
