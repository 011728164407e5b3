/*
 * Final class with no fields, constructors or methods declared.
 */
package com.synevik.library;

public final class EmptyHolderB {
}
