/*
 * Property reference base: reflection is built by ClassRefs.property0 on this reference, and
 * calling it as a function returns the value from get().
 */
package com.synevik.library

import kotlin.jvm.internal.e

public abstract class AbstractPropertyReference(
    receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int
) : e(receiver, owner, name, signature, flags), ValueSupplier {
    override fun computeReflected(): ReflectFunction = ClassRefs.property0(this)

    override operator fun invoke(): Any? = get()
}
