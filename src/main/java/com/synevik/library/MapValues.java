/*
 * Copies a map's values into a new ArrayList, in the order the map iterates its entries.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapValues {

    public static <K, V> List<V> values(Map<K, V> input) {
        final List<V> result = new ArrayList<>();
        // A null or empty map yields an empty, modifiable list rather than null.
        if (input != null &&
            input.entrySet() != null &&
            !input.entrySet().isEmpty()) {
            input.entrySet().iterator().forEachRemaining(objectObjectEntry -> addValue(result, objectObjectEntry));
        }
        return result;
    }

    private static void addValue(List result, Map.Entry objectObjectEntry) {
        result.add(objectObjectEntry.getValue());
    }
}
