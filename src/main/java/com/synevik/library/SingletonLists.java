package com.synevik.library;

import java.util.List;
import java.util.Arrays;

/**
 * Wraps a single element in a list.
 */
public final class SingletonLists {
  public static List singletonList(Object element) {
    // The element, even null, becomes the only slot of the array passed on.
    return Arrays.asList(new Object[]{element});
  }
}
