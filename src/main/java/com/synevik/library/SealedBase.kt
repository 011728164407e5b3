/*
 * An empty sealed base class; it declares no members itself.
 */
package com.synevik.library

sealed class SealedBase
