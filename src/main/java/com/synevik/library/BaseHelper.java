/*
 * Declares an empty package-private abstract class with no members.
 */
package com.synevik.library;

abstract class BaseHelper {}
