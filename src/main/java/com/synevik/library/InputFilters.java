package com.synevik.library;

import android.text.InputFilter;

/**
 * Input filter helper.
 */
public class InputFilters {

    /**
     * The given filters as the array EditText.setFilters takes.
     */
    public static InputFilter[] of(InputFilter... filters) {
        // This returns the varargs array itself, with no copy, so a passed array is handed on as
        // is.
        return filters;
    }
}
