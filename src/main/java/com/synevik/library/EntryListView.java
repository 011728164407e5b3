/*
 * Presents the entries of a CompactImmutableMap as an indexed, read-only list. Each get builds a
 * new immutable entry from the map's flat key/value array, and the size is taken from the map.
 */
package com.synevik.library;

import java.util.AbstractMap;

final class EntryListView extends ImmutableListBase {

    final CompactImmutableMap map;

    EntryListView(CompactImmutableMap map) {
        super();
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        // Valid indexes run from 0 to map.size - 1. For example, i = 2 reads the key at slot 4 and
        // the value at slot 5.
        ElementIndexChecks.checkElementIndex(i, this.map.size, "index");
        CompactImmutableMap source = this.map;
        // Keys and values are stored alternately; getClass() serves as a null check.
        Object key = source.alternatingKeysAndValues[i + i];
        key.getClass();
        Object value = source.alternatingKeysAndValues[i + i + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

}
