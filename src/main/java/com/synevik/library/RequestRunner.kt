package com.synevik.library

import kotlinx.coroutines.delay
import java.io.IOException

/**
 * Runs a server request, trying it again after a network error; the last try's error reaches the
 * caller.
 */
object RequestRunner {

    private const val RETRY_DELAY_MILLIS = 500L

    suspend fun <T> runRequest(attempts: Int = 1, block: suspend () -> T): T {
        // attempts - 1 guarded tries, then one final try whose error propagates. An attempts value
        // of 1 or less means a single try.
        repeat(attempts - 1) {
            try {
                return block()
            } catch (e: IOException) {
                delay(RETRY_DELAY_MILLIS)
            }
        }
        return block()
    }
}

/**
 * Runs the block until it returns without a network error, at most times tries, waiting longer
 * after each failure (0.1 s doubling up to 1 s).
 */
suspend fun <T> retryIO(times: Int = Int.MAX_VALUE, block: suspend () -> T): T {
    var wait = 100L
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            delay(wait)
            // Waits 100, 200, 400, 800, then 1000 ms after each further failure.
            wait = (wait * 2).coerceAtMost(1000L)
        }
    }
    return block()
}
