/*
 * Declares an empty final class whose only trait is implementing ObsoleteMarker.
 */
package com.synevik.library;

public final class DefaultConfigProvider implements ObsoleteMarker {};
