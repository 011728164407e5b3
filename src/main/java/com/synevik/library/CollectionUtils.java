/*
 * Collection helpers: a test that one collection holds every element of another, a pre-sized
 * StringBuilder factory, a contains check that absorbs type and null errors, and a live filtered
 * view of another collection. FilteredCollection keeps no copy of its own. Each query walks the
 * backing collection and applies the predicate, so changes to the backing collection show through
 * at once, and writes through the view land in it. The view's contains goes through safeContains,
 * and its containsAll runs containsAll2 on the view itself, so both honour the predicate.
 */
package com.synevik.library;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import javax.annotation.CheckForNull;
import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

public final class CollectionUtils {
    /**
     * Returns true only when self contains every element of collection, stopping at the first
     * miss; an empty collection yields true.
     */
    static boolean containsAll2(Collection<?> self, Collection<?> collection) {
        for (Object object : collection) {
            if (!self.contains(object)) {
                return false;
            }
        }
        return true;
    }

    static StringBuilder newSizedStringBuilder(int size) {
        Preconditions.checkArgument(size >= 0, "size cannot be negative but was: %s", size);
        // Reserves eight chars per item, multiplied in long so a large size cannot overflow, and
        // caps the capacity at 2^30; size 10 gives 80, while size 200000000 gives 1073741824.
        return new StringBuilder((int) Math.min((long) size * 8, (long) 1073741824));
    }

    static boolean safeContains(Collection<?> collection, @CheckForNull Object object) {
        Preconditions.checkNotNull(collection);
        // A collection that rejects the argument's type or a null by throwing is treated as not
        // containing it.
        try {
            return collection.contains(object);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    static class FilteredCollection<E> extends AbstractCollection<E> {

        final Collection<E> unfiltered;
        final Predicate<? super E> predicate;

        FilteredCollection(Collection<E> collection, Predicate<? super E> predicate2) {
            this.unfiltered = collection;
            this.predicate = predicate2;
        }

        @Override
        public boolean add(E element) {
            // Any element the predicate refuses raises IllegalArgumentException before the backing
            // collection is touched.
            Preconditions.checkArgument(predicate.apply(element));
            return unfiltered.add(element);
        }

        @Override
        public boolean addAll(Collection<? extends E> collection) {
            // Every element is checked first, so one rejected element leaves the backing
            // collection unchanged.
            for (E element : collection) {
                Preconditions.checkArgument(predicate.apply(element));
            }
            return unfiltered.addAll(collection);
        }

        @Override
        public void clear() {
            // Removes only the matching elements from the backing collection; elements hidden by
            // the predicate stay.
            Iterables.removeIf(unfiltered, predicate);
        }

        @Override
        public boolean contains(@CheckForNull Object object) {
            if (CollectionUtils.safeContains(unfiltered, object)) {
                // The cast is reached only after the backing collection has reported containment.
                return predicate.apply((E) object);
            }
            return false;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return CollectionUtils.containsAll2(this, collection);
        }

        @Override
        public boolean isEmpty() {
            // True when no backing element passes the predicate.
            return !Iterables.any(unfiltered, predicate);
        }

        @Override
        public Iterator<E> iterator() {
            return Iterators.filter(unfiltered.iterator(), predicate);
        }

        @Override
        public boolean remove(@CheckForNull Object object) {
            // Only elements visible through the view are removed; a backing element the predicate
            // refuses gives false.
            return contains(object) && unfiltered.remove(object);
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            Iterator<E> iterator = unfiltered.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                E element = iterator.next();
                // Elements the predicate refuses are never removed, even when they appear in
                // collection.
                if (predicate.apply(element) && collection.contains(element)) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            Iterator<E> iterator = unfiltered.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                E element = iterator.next();
                // Elements the predicate refuses are kept, even when collection lacks them.
                if (predicate.apply(element) && !collection.contains(element)) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public int size() {
            // Counted by a full pass on each call, so the cost grows with the backing collection.
            int count = 0;
            for (E element : unfiltered) {
                if (predicate.apply(element)) {
                    ++count;
                }
            }
            return count;
        }

        @Override
        public Object[] toArray() {
            // The filtered elements are first copied into a list, which then supplies the array.
            return Lists.newArrayList(iterator()).toArray();
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return Lists.newArrayList(iterator()).toArray(array);
        }
    }
}
