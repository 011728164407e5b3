package com.synevik.library

/**
 * Returns the marker object that indicates a suspended coroutine.
 */
public fun getCoroutineSuspended(): Any? = CoroutineSingletons.COROUTINE_SUSPENDED
