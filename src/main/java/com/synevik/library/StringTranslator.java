package com.synevik.library;

/**
 * Maps a string to another string.
 */
public interface StringTranslator {
  /**
   * Translates the given input.
   *
   * @param input the input to be translated.
   * @return translation string.
   */
  String translate(String input);
}
