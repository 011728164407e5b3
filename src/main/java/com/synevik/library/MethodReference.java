/*
 * Property reference subclass that only forwards its five constructor arguments to
 * AbstractPropertyReference.
 */
package com.synevik.library;

public class MethodReference extends AbstractPropertyReference
{

	public MethodReference(Object anchor, Class owner, String method, String descriptor, int flags) {
		super(anchor, owner, method, descriptor, flags);
	}
}
