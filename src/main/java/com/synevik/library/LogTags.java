/*
 * Empty final class that declares no fields or methods.
 */
package com.synevik.library;

public final class LogTags {}
