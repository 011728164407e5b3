/*
 * Helpers for Multimap. They provide an equality test that compares two multimaps through their
 * asMap views, and a factory for a list-valued multimap backed by a caller-supplied map and list
 * supplier. They also provide a base Entries collection whose clear, contains, remove and size all
 * delegate to the multimap returned by getMultimap.
 */
package com.synevik.library;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class Multimaps {
    static boolean multimapEquals(Multimap<?, ?> multimap, @CheckForNull Object obj) {
        // Equality example: two multimaps that both map "a" to [1, 2] are equal through asMap;
        // null or an object that is not a Multimap gives false.
        if (obj == multimap) {
            return true;
        }
        if (obj instanceof Multimap) {
            return multimap.asMap().equals(((Multimap) obj).asMap());
        }
        return false;
    }

    public static <K, V> ListMultimap<K, V> newCustomListMultimap(Map<K, Collection<V>> map, Supplier2<? extends List<V>> supplier2) {
        return new CustomListMultimap(map, supplier2);
    }

    abstract static class Entries<K, V> extends AbstractCollection<Map.Entry<K, V>> {
        abstract Multimap<K, V> getMultimap();

        @Override
        public void clear() {
            getMultimap().clear();
        }

        @Override
        public boolean contains(@CheckForNull Object obj) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                // Only Map.Entry arguments are checked, as a key and value pair; anything else is
                // never contained.
                return getMultimap().containsEntry(entry.getKey(), entry.getValue());
            }
            return false;
        }

        @Override
        public boolean remove(@CheckForNull Object obj) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                // Removes just the one key and value pair named by the entry, not every value
                // under the key.
                return getMultimap().remove(entry.getKey(), entry.getValue());
            }
            return false;
        }

        @Override
        public int size() {
            return getMultimap().size();
        }
    }

    private static class CustomListMultimap<K, V> extends AbstractMapBasedMultimap<K, V> {

        transient Supplier2<? extends List<V>> factory;

        CustomListMultimap(Map<K, Collection<V>> map, Supplier2<? extends List<V>> supplier2) {
            super(map);
            // A null supplier fails here through checkNotNull, before any list is needed.
            this.factory = (Supplier2) Preconditions3.checkNotNull(supplier2);
        }

        @Override
        protected List<V> createCollection() {
            // Value lists come from the supplier, so the list type it returns decides the order of
            // values and how duplicates under one key are kept.
            return this.factory.get();
        }

        @Override
        Map<K, Collection<V>> createAsMap() {
            return buildAsMap();
        }

        @Override
        Set<K> createKeySet() {
            return buildKeySet();
        }
    }
}
