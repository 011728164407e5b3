/*
 * A RequestTagCallback whose result type is Unit.
 */
package com.synevik.library

internal interface VoidCallback<V> : RequestTagCallback<Unit>
