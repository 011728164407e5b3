/*
 * Subclasses PropertyReference1 with three constructors that forward the receiver, owner class,
 * name, signature and flags to the superclass.
 */
package com.synevik.library

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer as KClassRef
import kotlin.jvm.internal.ClassBasedDeclarationContainer as ClassBasedContainer
import kotlin.reflect.KClass

open class PropertyReferenceAdapter : PropertyReference1 {
    /**
     * Unbound form: the owner must be a ClassBasedDeclarationContainer or the cast throws. Flags
     * is 1 when the owner is not a KClass and 0 when it is.
     */
    constructor(
        owner: KClassRef,
        name: String,
        signature: String
    ) : super(
        CallableReference.NO_RECEIVER,
        (owner as ClassBasedContainer).jClass,
        name,
        signature,
        if (owner !is KClass<*>) 1 else 0
    )

    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(CallableReference.NO_RECEIVER, owner, name, signature, flags)

    /**
     * Bound form: keeps the given receiver instead of NO_RECEIVER.
     */
    constructor(
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(receiver, owner, name, signature, flags)

    override fun get(receiver: Any?): Any? {
        getter
        throw NullPointerException()
    }
}
