package com.synevik.library;

/**
 * Final class without members; it carries no data or logic.
 */
public final class MarkerTypeC {}
