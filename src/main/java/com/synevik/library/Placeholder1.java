/*
 * Declares an empty final class with no fields or methods.
 */
package com.synevik.library;

public final class Placeholder1 {
}
