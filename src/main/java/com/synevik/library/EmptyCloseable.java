/*
 * Shares one Closeable that does nothing: getInstance ignores both arguments and always returns
 * the same instance, and close has no effect however often it is called.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import java.io.Closeable;

/** A {@link Closeable} implementation that does nothing. */
public final class EmptyCloseable implements Closeable {

  private static final EmptyCloseable INSTANCE = new EmptyCloseable(false, null);

  public static EmptyCloseable getInstance(boolean isActive, @Nullable LegacyPayload message) {
    return INSTANCE;
  }

  private EmptyCloseable( boolean isActive, @Nullable LegacyPayload message) {}

  @Override
  public final void close() {}
}
