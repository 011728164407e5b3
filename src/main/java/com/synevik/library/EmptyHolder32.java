/*
 * Empty final class: it declares no fields, constructors or methods.
 */
package com.synevik.library;

public final class EmptyHolder32 {}
