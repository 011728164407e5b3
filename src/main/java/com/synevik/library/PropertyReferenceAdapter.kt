package com.synevik.library

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1

open class PropertyReferenceAdapter : PropertyReference1 {
    constructor(
        owner: KClassRef,
        name: String,
        signature: String
    ) : super(
        CallableReference.NO_RECEIVER,
        (owner as ClassBasedContainer).jClass,
        name,
        signature,
        if (owner !is ClassOwner) 1 else 0
    )

    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(CallableReference.NO_RECEIVER, owner, name, signature, flags)

    constructor(
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(receiver, owner, name, signature, flags)

    /**
     * Never returns a value: after reading getter it always throws NullPointerException.
     */
    override fun get(receiver: Any?): Any? {
        getter
        throw NullPointerException()
    }
}
