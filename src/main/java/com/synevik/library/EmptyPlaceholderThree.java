/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package com.synevik.library;

public final class EmptyPlaceholderThree {
}
