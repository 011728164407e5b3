/*
 * Declares an empty final class that adds no fields or methods.
 */
package com.synevik.library;

public final class PlaceholderLambda {

}
