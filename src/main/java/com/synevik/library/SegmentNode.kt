/*
 * An abstract lock-free linked-list node whose subclasses supply the resume, completion,
 * value-taking and cancellation hooks; onCancel does nothing by default.
 */
package com.synevik.library

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class SegmentNode : LockFreeLinkedListNode() {
    abstract fun tryResume(token: LockFreeLinkedListNode.PrepareOp): ResumeToken?

    abstract fun complete()

    abstract fun resumeNode(token: ClosedState<*>)

    abstract fun takeValue(): Any?

    open fun onCancel() {}
}
