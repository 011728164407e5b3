package com.synevik.library

import retrofit2.HttpException
import java.io.IOException

/** Sorts a failed request: no connection, or an answer that resending would not change. */
object ErrorUtils {
    /**
     * Any IOException counts as no connection, a timeout or refused connection among them.
     */
    fun isNetworkError(e: Throwable): Boolean = e is IOException

    /** A client error (4xx): the server refused the message itself. */
    fun isFatalError(e: Throwable): Boolean = e is HttpException && e.code() in 400..499
}
