/*
 * Wraps one object in a fixed-size, single-element list.
 */
package com.synevik.library;

import java.util.List;
import java.util.Arrays;

public final class ListUtil {

  public static List asList(Object element) {
    return Arrays.asList(new Object[]{element});
  }

}
