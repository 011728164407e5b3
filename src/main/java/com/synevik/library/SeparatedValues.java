package com.synevik.library;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Joins and splits values on a separator.
 */
public final class SeparatedValues {

    private SeparatedValues() {
    }

    public static String join(List<String> list, String separator) {
        return String.join(separator, list);
    }

    /**
     * An empty string gives no values.
     */
    public static String[] split(String text, String separator) {
        // The separator is matched literally, not as a regex. Limit -1 keeps trailing empty
        // values, e.g. "a,," gives a, "", "".
        return text.isEmpty() ? new String[0] : text.split(Pattern.quote(separator), -1);
    }
}
