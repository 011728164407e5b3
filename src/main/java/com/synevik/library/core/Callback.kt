/*
 * Success and error hooks default to no-ops; override only those needed.
 */
package com.synevik.library.core

import androidx.annotation.Keep

@Keep
abstract class Callback<in T> {
    open fun onSuccess(data: T) {}
    open fun onError(message: String) {}
}
