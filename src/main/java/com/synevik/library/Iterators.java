/*
 * Static helpers that walk one Iterator a single time, consuming what they read, to add, search,
 * compare or remove elements. Search methods stop at the first match and leave the iterator just
 * past it. The removal helpers call Iterator.remove right after next, so they need an iterator
 * that supports removal. filter returns a lazy view that pulls from its source only as it is read,
 * and EmptyIterator and singletonIterator supply fixed zero- and one-element iterators.
 */
package com.synevik.library;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import com.google.common.collect.UnmodifiableIterator;

public final class Iterators {

    /**
     * With |= every element is still added after the first change; the result is true if any add
     * changed the collection, so duplicates added to a Set count only where they were new.
     */
    public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> iterator) {
        Preconditions.checkNotNull(collection);
        Preconditions.checkNotNull(iterator);
        boolean z = false;
        while (iterator.hasNext()) {
            z |= collection.add(iterator.next());
        }
        return z;
    }

    public static <T> boolean any(Iterator<T> it, Predicate<? super T> predicate) {
        // Delegates to indexOf, so it consumes up to and including the first match.
        return indexOf(it, predicate) != -1;
    }

    /**
     * Empties the backing source; next must come before each remove, as the Iterator contract
     * requires.
     */
    static void clear(Iterator<?> it) {
        Preconditions.checkNotNull(it);
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    public static boolean contains(Iterator<?> it, @CheckForNull Object obj) {
        // Null is matched by identity because obj.equals would throw; otherwise obj.equals is
        // called, so the elements themselves may be null.
        if (obj == null) {
            while (it.hasNext()) {
                if (it.next() == null) {
                    return true;
                }
            }
            return false;
        }
        while (it.hasNext()) {
            if (obj.equals(it.next())) {
                return true;
            }
        }
        return false;
    }

    public static boolean elementsEqual(Iterator<?> it, Iterator<?> it2) {
        while (it.hasNext()) {
            // A shorter second iterator fails here; a shorter first one is caught by the final
            // hasNext check, e.g. [1,2] against [1,2,3] leaves 3 unread and returns false.
            if (!it2.hasNext()) {
                return false;
            }
            if (!Objects.equal(it.next(), it2.next())) {
                return false;
            }
        }
        return !it2.hasNext();
    }

    /**
     * Shared stateless empty iterator; remove always throws IllegalStateException because there is
     * never a current element.
     */
    private enum EmptyIterator implements Iterator<Object> {
        INSTANCE;

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            Preconditions.checkState(false);
        }
    }

    static <T> Iterator<T> emptyIterator() {
        // One shared instance serves every type T, since no element is ever returned.
        return (Iterator<T>) EmptyIterator.INSTANCE;
    }

    public static <T> UnmodifiableIterator<T> filter(final Iterator<T> it, final Predicate<? super T> predicate) {
        Preconditions.checkNotNull(it);
        Preconditions.checkNotNull(predicate);
        // Each computeNext skips rejected elements and returns the next accepted one, calling
        // endOfData once the source runs out.
        return new AbstractLookaheadIterator<T>() {
            @Override
            @CheckForNull
            protected T computeNext() {
                while (it.hasNext()) {
                    T next = it.next();
                    if (predicate.apply(next)) {
                        return next;
                    }
                }
                return endOfData();
            }
        };
    }

    /**
     * Unlike getNext, a missing match throws instead of returning a default, after consuming the
     * whole source.
     */
    public static <T> T find(Iterator<T> it, Predicate<? super T> predicate) {
        Preconditions.checkNotNull(it);
        Preconditions.checkNotNull(predicate);
        while (it.hasNext()) {
            T next = it.next();
            if (predicate.apply(next)) {
                return next;
            }
        }
        throw new NoSuchElementException();
    }

    /**
     * The do-while calls next before any hasNext, so an empty iterator throws
     * NoSuchElementException; [a,b,c] returns c.
     */
    public static <T> T getLast(Iterator<T> it) {
        T t;
        do {
            t = it.next();
        } while (it.hasNext());
        return t;
    }

    public static <T> T getNext(Iterator<? extends T> it, T t) {
        return it.hasNext() ? it.next() : t;
    }

    /**
     * Position is zero-based from the iterator's current point, e.g. an even test over [3,5,8]
     * returns 2; no match returns -1.
     */
    public static <T> int indexOf(Iterator<T> it, Predicate<? super T> predicate) {
        Preconditions.checkNotNull(predicate, "predicate");
        int i = 0;
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @CheckForNull
    static <T> T pollNext(Iterator<T> it) {
        if (!it.hasNext()) {
            return null;
        }
        T next = it.next();
        it.remove();
        return next;
    }

    /**
     * True if at least one element was removed; membership is decided by the collection's own
     * contains.
     */
    public static boolean removeAll(Iterator<?> it, Collection<?> collection) {
        Preconditions.checkNotNull(collection);
        boolean z = false;
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    public static <T> boolean removeIf(Iterator<T> it, Predicate<? super T> predicate) {
        Preconditions.checkNotNull(predicate);
        boolean z = false;
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * Yields t exactly once, null included; done flips on the first next, and later calls throw.
     */
    public static <T> UnmodifiableIterator<T> singletonIterator(final T t) {
        return new UnmodifiableIterator<T>() {
            boolean done;

            @Override
            public boolean hasNext() {
                return !this.done;
            }

            @Override
            public T next() {
                if (!this.done) {
                    this.done = true;
                    return t;
                }
                throw new NoSuchElementException();
            }
        };
    }
}
