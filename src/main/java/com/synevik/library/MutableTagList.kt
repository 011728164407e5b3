/*
 * Joins CoroutineScope and SendChannel into one interface with no members.
 */
package com.synevik.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

 internal interface MutableTagList<E> : CoroutineScope, SendChannel<E>
