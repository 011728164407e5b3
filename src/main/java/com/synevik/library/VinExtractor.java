package com.synevik.library;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds VIN candidates in text read with its spaces removed (a VIN printed in groups, such as
 * "WDB 211 0421A 123456", is then one token). A token of exactly 17 characters is a candidate. In a
 * longer token, where the VIN runs into the text around it, the candidates are the 17-character
 * stretches whose check digit holds: nothing else marks where the VIN starts.
 */
public final class VinExtractor {

    private VinExtractor() {
    }

    @NonNull
    public static List<String> extract(@NonNull String text) {
        List<String> vins = new ArrayList<>();
        // The text is split on anything but upper-case letters and digits, so lower-case letters
        // also break tokens.
        for (String token : text.split("[^A-Z0-9]+")) {
            // A token of exactly 17 characters is taken as it stands, without validation or a
            // check digit.
            if (token.length() == 17) {
                vins.add(token);
            } else {
                // For example, a 19-character token gives three windows, starting at 0, 1 and 2.
                // Every window that passes is added, so overlapping candidates can all be
                // returned.
                for (int start = 0; start + 17 <= token.length(); start++) {
                    String part = token.substring(start, start + 17);
                    String vin = VinValidator.validate(part);
                    if (vin != null && VinValidator.hasValidCheckDigit(vin)) {
                        // The window is added as read, not the normalised VIN.
                        vins.add(part);
                    }
                }
            }
        }
        return vins;
    }
}
