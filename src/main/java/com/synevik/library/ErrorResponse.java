/*
 * Declares an empty final type with no fields or methods.
 */
package com.synevik.library;

public final class ErrorResponse {
}
