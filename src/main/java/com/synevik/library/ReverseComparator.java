/*
 * Ordering that reverses a non-null delegate by swapping the arguments passed to compare.
 * Reversing it again returns the delegate itself, and two instances are equal when their delegates
 * are equal.
 */
package com.synevik.library;

import java.io.Serializable;

import javax.annotation.CheckForNull;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

final class ReverseComparator<T> extends Ordering<T> implements Serializable {
  final Ordering<? super T> delegate;

  ReverseComparator(Ordering<? super T> delegate) {
       this.delegate = Preconditions.checkNotNull(delegate);
   }

  /**
   * With natural order as the delegate, compare(1, 2) becomes compare(2, 1), a positive result, so
   * 2 sorts first.
   */
  @Override
  public int compare(T a, T b) {
        return this.delegate.compare(b, a);
   }

  @Override
  public <S extends T> Ordering<S> reverse() {
        return (Ordering<S>) this.delegate;
   }

  @Override
  public boolean equals(@CheckForNull Object object) {
      if(object == this) {
         return true;
      } else {
         if(object instanceof ReverseComparator) {
            ReverseComparator other = (ReverseComparator)object;
            return this.delegate.equals(other.delegate);
         }

         return false;
      }
   }

  @Override
  public int hashCode() {
        // Negating keeps the hash distinct from the delegate's, except when the delegate's hash is
        // 0 or Integer.MIN_VALUE.
        return -this.delegate.hashCode();
   }

  @Override
  public String toString() {
        String delegateText = String.valueOf(this.delegate);
        int length = delegateText.length();
        StringBuilder builder = new StringBuilder(length + 10);
        builder.append(delegateText);
        builder.append(".reverse()");
        return builder.toString();
   }
}
