/*
 * Coroutine context with no elements: every lookup returns null, fold returns its initial value
 * unchanged, and adding another context yields exactly that context.
 */
package com.synevik.library

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyContext2 : CoroutineContext, Serializable {

	override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

	override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

	override fun plus(context: CoroutineContext): CoroutineContext = context

	override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

	/**
	 * Since there is only one instance, a constant hash is enough.
	 */
	override fun hashCode(): Int = 0

	override fun toString(): String = "EmptyCoroutineContext"
}
