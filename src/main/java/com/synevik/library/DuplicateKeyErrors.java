/*
 * Holds a key and two values that collided under it, and builds the IllegalArgumentException that
 * reports the clash.
 */
package com.synevik.library;

final class DuplicateKeyErrors {
    private final Object key;
    private final Object firstValue;
    private final Object secondValue;

    DuplicateKeyErrors(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    final IllegalArgumentException duplicateKeyError() {
        // String.valueOf renders null as "null", so a null key or value still yields a message.
        String keyText = String.valueOf(this.key);
        String firstText = String.valueOf(this.firstValue);
        String repeatedKeyText = String.valueOf(this.key);
        String secondText = String.valueOf(this.secondValue);
        // For key a with values 1 and 2 the message reads "Multiple entries with same key: a=1 and
        // a=2".
        return new IllegalArgumentException((new StringBuilder(keyText.length() + 42 + firstText.length() + repeatedKeyText.length() + secondText.length()))
                .append("Multiple entries with same key: ").append(keyText).append("=").append(firstText)
                .append(" and ").append(repeatedKeyText).append("=").append(secondText).toString());
    }
}
