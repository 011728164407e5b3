package com.synevik.library;

import java.util.List;

/**
 * Wraps a single element in a list.
 */
public final class SingletonLists {
  public static List singletonList(Object element) {
    // The element, even null, becomes the only slot of the array passed on.
    return ListUtils.asList(new Object[]{element});
  }
}
