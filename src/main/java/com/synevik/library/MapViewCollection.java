/*
 * Base for a set view over a map. size, isEmpty and clear go straight to backingMap. The bulk
 * removals first try the general set paths and fall back when those throw
 * UnsupportedOperationException. The retainAll fallback collects the keys of the given entries
 * that this view contains, then retains only those keys in the multimap behind an AsMapView.
 */
package com.synevik.library;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

abstract class MapViewCollection extends BaseSet {

    abstract Map backingMap();

    @Override
    public abstract boolean contains(@CheckForNull Object obj);

    @Override public final boolean removeAll(Collection collection) {
        // getClass() acts as a null check: a null collection throws NullPointerException here,
        // before any element is touched.
        collection.getClass();
        try {
            return SetHelpers.removeAllFromCollection(this, collection);
        } catch (UnsupportedOperationException unused) {
            // The fallback removes by walking the given collection's iterator through SetHelpers.
            return SetHelpers.removeAllFromIterator(this, collection.iterator());
        }
    }

    @Override public final void clear() {
        backingMap().clear();
    }

    @Override public final boolean retainAll(Collection collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Capacity for a hash set that holds all given elements without resizing
            int size = collection.size();
            // Below 3 the capacity is size plus one after a non-negative check, so 2 gives 3. From
            // 3 upward it is size divided by the 0.75 load factor and rounded up, so 12 gives 16.
            // At or above 2^30 it is capped at Integer.MAX_VALUE.
            if (size < 3) {
                ArgumentChecks.checkNonnegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            Set keys = new HashSet<>(size);
            for (Object o : collection) {
                // Elements this view does not contain, and elements that are not Map.Entry, add no
                // key, so their keys are removed by the retain below.
                if (contains(o) && o instanceof Map.Entry) {
                    keys.add(((Map.Entry) o).getKey());
                }
            }
            // This requires backingMap to be an AsMapView. Retaining on its multimap key set
            // removes every key not collected above, and the result tells whether anything was
            // removed.
            return ((AsMapView) backingMap()).multimap.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size() {
        return backingMap().size();
    }

    @Override
    public final boolean isEmpty() {
        return backingMap().isEmpty();
    }

}
