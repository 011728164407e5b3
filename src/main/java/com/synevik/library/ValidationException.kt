/*
 * Message-only error type that extends Throwable directly rather than Exception.
 */
package com.synevik.library

class ValidationException(
    s: String
) : Throwable(s)
