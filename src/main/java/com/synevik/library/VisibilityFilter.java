/*
 * Two predicates telling whether a Gson field or a class is excluded.
 */
package com.synevik.library;

import com.google.gson.FieldAttributes;

public interface VisibilityFilter {
    boolean isObjectExcluded(FieldAttributes object);

    boolean isClassExcluded(Class<?> c);
}
