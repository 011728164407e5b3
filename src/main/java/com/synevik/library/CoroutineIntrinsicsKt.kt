package com.synevik.library

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Returns the marker object that indicates a suspended coroutine.
 */
public fun getCoroutineSuspended(): Any? = COROUTINE_SUSPENDED
