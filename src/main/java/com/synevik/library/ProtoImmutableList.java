package com.synevik.library;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access {@link List} that may be made immutable.
 */
public interface ProtoImmutableList<E> extends List<E>, RandomAccess {
  /**
   * Makes this list immutable.
   */
  void makeImmutable();

  /** Returns whether this list can be modified via the {@link List} interface. */
  boolean isMutable();

  /**
   * Returns a mutable copy of this list with the specified capacity.
   */
  ProtoImmutableList<E> mutableCopyWithCapacity(int capacity);
}
