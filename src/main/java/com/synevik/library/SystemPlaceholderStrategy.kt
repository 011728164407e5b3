package com.synevik.library

/**
 * Declares nothing beyond PlaceholderProcessor, so any PlaceholderProcessor is handled the same
 * way.
 */
public interface SystemPlaceholderStrategy : PlaceholderProcessor
