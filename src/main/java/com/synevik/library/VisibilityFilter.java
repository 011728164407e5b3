package com.synevik.library;

public interface VisibilityFilter {
    /**
     * Two separate checks: one per annotated object, one per class.
     */
    boolean isObjectExcluded(AnnotatedItem object);

    boolean isClassExcluded(Class<?> c);
}
