package com.synevik.library;

import java.util.List;

public final class ListUtil {

  /**
   * Builds a one-element list through ListFactory.fromArray from element.
   */
  public static List asList(Object element) {
    return ListFactory.fromArray(new Object[]{element});
  }

}
