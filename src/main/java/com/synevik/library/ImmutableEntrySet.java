/*
 * Presents a map's entries as an immutable set whose size is the count given at construction.
 * Membership is tested by looking the entry's key up in the backing map and comparing values.
 * Iteration and array copying both go through the list returned by j().
 */
package com.synevik.library;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

final class ImmutableEntrySet extends BaseImmutableSet {
    private final transient BaseImmutableMap map;

    final transient Object[] entryArray;

    final transient int entryCount;

    ImmutableEntrySet(BaseImmutableMap map, Object[] objects, int offset, int size) {
        this.map = map;
        this.entryArray = objects;
        this.entryCount = size;
    }

    @Override
    final int a(Object[] dest, int offset) {
        return j().a(dest, offset);
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) object;
            Object k = entry.getKey();
            Object v = entry.getValue();
            // An entry with a null value never matches, even if the map holds its key.
            return v != null && v.equals(map.get(k));
        } else {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        return j().listIterator(0);
    }

    @Override
    final BaseImmutableList m() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
