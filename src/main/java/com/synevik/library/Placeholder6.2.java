/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.synevik.library;

public final class Placeholder6 {
}
