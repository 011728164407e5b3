/*
 * Declares an empty final class with only its implicit public constructor.
 */
package com.synevik.library;

public final class EmptyHolderOne2 {}
