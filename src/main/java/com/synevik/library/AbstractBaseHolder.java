/*
 * Empty package-private abstract class with no members, so it adds no state or behavior.
 */
package com.synevik.library;

abstract class AbstractBaseHolder {}
