/*
 * Wraps an InputStream and forwards each call to it, remembering the last IOException thrown by a
 * read or skip so the caller can check it later. Instances are reused through a static queue.
 * obtain takes an instance from the queue or creates one, then init points it at the new stream.
 * release clears both fields and returns the instance to the queue.
 */
package com.synevik.library;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import com.bumptech.glide.util.Util;

public final class PooledInputStream extends InputStream {
  /**
   * The queue is shared by every thread, so each poll and offer runs inside synchronized (POOL).
   */
  @GuardedBy("POOL")
  private static final Queue<PooledInputStream> POOL = Util.createQueue(0);
  private InputStream wrapped;
  private IOException exception;

  @NonNull
  public static PooledInputStream obtain(@NonNull InputStream toWrap) {
    PooledInputStream result;
    synchronized (POOL) {
      result = POOL.poll();
    }
    if (result == null) {
      result = new PooledInputStream();
    }

    // Runs for reused and new instances alike, replacing any stream wrapped earlier.
    result.init(toWrap);
    return result;
  }

  PooledInputStream() {
  }

  void init(@NonNull InputStream toWrap) {
    this.wrapped = toWrap;
  }

  @Nullable
  public IOException getException() {
    return exception;
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  /**
   * After release, obtain may hand this object out again, so the caller must stop using it.
   * release does not close the wrapped stream, and only the read and skip methods record
   * exceptions.
   */
  public void release() {
    exception = null;
    wrapped = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public void mark(int readLimit) {
    wrapped.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      return wrapped.read();
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return wrapped.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return wrapped.read(buffer);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int byteCount) throws IOException {
    try {
      return wrapped.read(buffer, offset, byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }
}
