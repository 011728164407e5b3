package com.synevik.library;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Tells whether a recognised token is a VIN (ISO 3779): 17 characters of the VIN alphabet, with
 * letters and digits, the last four being digits. O and Q, which VINs never use, are read as 0
 * and I as 1, the digits text recognition mistakes them for.
 */
public final class VinValidator {

    private VinValidator() {
    }

    /** The VIN in upper case with O, Q and I read as digits, or null when the token is none. */
    @Nullable
    public static String validate(@Nullable String candidate) {
        if (candidate == null || candidate.length() != 17) {
            return null;
        }
        String vin = candidate.toUpperCase(Locale.ROOT).replace('O', '0').replace('Q', '0').replace('I', '1');
        // The second pattern rejects tokens made only of digits.
        if (!vin.matches("[A-HJ-NPR-Z0-9]{13}[0-9]{4}") || !vin.matches(".*[A-Z].*")) {
            return null;
        }
        return vin;
    }

    /**
     * Whether position 9 holds the check digit of the other sixteen (transliterated values times
     * position weights, modulo 11, 10 written X).
     */
    public static boolean hasValidCheckDigit(String vin) {
        String letters = "12345678.12345.7.923456789";
        int[] weights = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            // Letters index the table by their distance from 'A'. The input must already be
            // validated; any other character would index outside the table.
            char value = Character.isDigit(c) ? c : letters.charAt(c - 'A');
            // weights[8] is 0, so the check digit adds nothing to its own sum.
            sum += (value - '0') * weights[i];
        }
        // For example, a sum of 356 gives 356 % 11 = 4, so position 9 must be '4'. A remainder of
        // 10 needs 'X'.
        int check = sum % 11;
        return vin.charAt(8) == (check == 10 ? 'X' : (char) ('0' + check));
    }
}
