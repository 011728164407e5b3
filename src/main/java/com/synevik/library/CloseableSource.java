/*
 * Declares an interface adding nothing to Closeable, so implementers need only close().
 */
package com.synevik.library;

import java.io.Closeable;

public interface CloseableSource extends Closeable {}
