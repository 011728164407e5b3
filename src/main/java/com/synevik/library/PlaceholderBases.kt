package com.synevik.library

// The supertypes that the memberless placeholders name (ContinuationBase, DefaultBaseHolder,
// EmptyHolder2, LegacyHolder, LegacyPayload, VoidCallback); nothing else in the tree names them,
// so each has just what its one subclass uses: nothing.
open class ContinuationBaseParent

open class ViewHolderBase

open class BaseHolder

open class LegacyHolderBase

open class PayloadBase

/**
 * T is unused, and implementing the interface requires no methods.
 */
interface RequestTagCallback<T>
