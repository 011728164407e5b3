/*
 * Declares an abstract subclass of dq that adds no members of its own.
 */
package com.synevik.library

abstract class CoroutineBaseHolder : dq()
