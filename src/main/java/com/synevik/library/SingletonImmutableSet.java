/*
 * Implements a read-only set of exactly one element, fixed at construction after
 * Preconditions3.checkNotNull; size is 1, and the other queries answer from that element alone.
 */
package com.synevik.library;

import javax.annotation.CheckForNull;

final class SingletonImmutableSet<E> extends ReadOnlySet<E> {

    final transient E element;

    SingletonImmutableSet(E object) {
        this.element = Preconditions3.checkNotNull(object);
    }

    @Override
    public ReadOnlyList<E> asList() {
        E singleton = element;
        return ReadOnlyList.of(singleton);
    }

    @Override
    public boolean contains(@CheckForNull Object target) {
        // Delegates to the element's equals, so contains(null) is false.
        return element.equals(target);
    }

    @Override
    int copyIntoArray(Object[] dst, int offset) {
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        // Equals the element's hash, which matches the set rule that a set's hash is the sum of
        // its elements' hashes.
        return element.hashCode();
    }

    @Override
    boolean isPartial() {
        return false;
    }

    @Override
    public ReadOnlyIterator<E> iterator() {
        return Iterators.singletonIterator(element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        String elementToString = element.toString();

        return "[" + elementToString + "]";
    }
}
