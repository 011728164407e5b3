/*
 * Adapts an iterator lazily: hasNext and remove go straight to the delegate, which must be
 * non-null, and next passes each delegate element through the subclass's transform, so nothing is
 * converted until it is requested.
 */
package com.synevik.library;

import java.util.Iterator;
import com.google.common.base.Preconditions;

/**
 * An iterator that transforms the elements of a backing iterator.
 */
abstract class TransformingIterator<F, T> implements Iterator<T> {

  final Iterator<? extends F> delegate;

  TransformingIterator(Iterator<? extends F> delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  abstract T transform(F from);

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final T next() {
    return transform(delegate.next());
  }

  @Override
  public final void remove() {
    delegate.remove();
  }
}
