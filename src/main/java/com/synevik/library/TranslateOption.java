package com.synevik.library;

public enum TranslateOption implements NumberedEnum {

    UNKNOWN(0),
    TRANSLATE(1),;

    private final int value;

    private TranslateOption(int value) {
        this.value = value;
    }

    /**
     * Returns the option with the given number, or {@link #UNKNOWN} if there is none.
     */
    public static TranslateOption forNumber(int value) {
        // Linear scan. Any unmatched number, including negatives, gives UNKNOWN: for example, 5
        // maps to UNKNOWN.
        for (TranslateOption option : values()) {
            if (option.value == value) {
                return option;
            }
        }
        return UNKNOWN;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
