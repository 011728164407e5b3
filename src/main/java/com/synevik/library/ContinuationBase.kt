/*
 * An open internal subclass of ContinuationBaseParent that adds no members of its own.
 */
package com.synevik.library

internal open class ContinuationBase : ContinuationBaseParent()
