/*
 * ASCII-only case helpers: comparison and conversion touch only A to Z and a to z by masking or
 * flipping bit 0x20, and leave every other character, non-ASCII letters included, as it is, so
 * results never depend on the locale.
 */
package com.synevik.library;

public final class StringUtils5 {
  /**
   * Characters that differ still match if both map to the same letter index below 26, so 'Q' and
   * 'q' match but '@' and '`' do not.
   */
  public static boolean equalsIgnoreCase(CharSequence charSequence, CharSequence charSequence2) {
    int length = charSequence.length();
    if (charSequence == charSequence2) {
      return true;
    }
    if (length != charSequence2.length()) {
      return false;
    }
    for (int i = 0; i < length; i++) {
      char cca = charSequence.charAt(i);
      char ccb = charSequence2.charAt(i);
      if (cca != ccb) {
        int iLetterIndex = letterIndex(cca);
        if (iLetterIndex < 26 && iLetterIndex == letterIndex(ccb)) {
          continue;
        }
        return false;
      }
    }
    return true;
  }

  /**
   * Result is unsigned: '@' (0x40) becomes 0x60 minus 'a', which wraps to 65535, so only ASCII
   * letters land in 0 to 25, for example 'A' gives 0.
   */
  private static int letterIndex(char cca) {
    // (c|0x0020) mapped to 'a-z' is 0...25
    return (char) ((cca | 0x0020) - 'a');
  }

  public static boolean isAsciiLowerCase(char cca) {
    return (cca >= 'a') && (cca <= 'z');
  }

  public static boolean isAsciiUpperCase(char cca) {
    return (cca >= 'A') && (cca <= 'Z');
  }

  /**
   * Returns the same String instance when no uppercase letter is found; otherwise copies once at
   * the first uppercase letter and converts from there, for example 'A' (0x41) XOR 0x20 gives 'a'
   * (0x61).
   */
  public static String toAsciiLowerCase(String input) {
    int length = input.length();
    for (int i = 0; i < length; i++) {
      char ca = input.charAt(i);
      if (isAsciiUpperCase(ca)) {
        char[] output = input.toCharArray();
        for (; i < length; i++) {
          char cca = output[i];
          if (isAsciiUpperCase(cca)) {
            output[i] = (char) (cca ^ 0x0020);
          }
        }
        return String.valueOf(output);
      }
    }
    return input;
  }

  /**
   * Mirror of toAsciiLowerCase: unchanged input is returned as is, and the XOR clears bit 0x20,
   * turning 'a' (0x61) into 'A' (0x41).
   */
  public static String toAsciiUpperCase(String input) {
    int length = input.length();
    for (int i = 0; i < length; i++) {
      char ca = input.charAt(i);
      if (isAsciiLowerCase(ca)) {
        char[] output = input.toCharArray();
        for (; i < length; i++) {
          char cca = output[i];
          if (isAsciiLowerCase(cca)) {
            output[i] = (char) (cca ^ 0x0020);
          }
        }
        return String.valueOf(output);
      }
    }
    return input;
  }
}
