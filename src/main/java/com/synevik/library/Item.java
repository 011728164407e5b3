package com.synevik.library;

/**
 * An entry that ChainedOptions holds; it declares no members.
 */
public interface Item {}
