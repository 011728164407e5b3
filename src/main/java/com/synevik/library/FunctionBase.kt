/*
 * Marker interface with no members; the out variance lets a FunctionBase<String> stand where a
 * FunctionBase<Any> is expected.
 */
package com.synevik.library

public interface FunctionBase<out R>
