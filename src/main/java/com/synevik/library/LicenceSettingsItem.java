package com.synevik.library;

import java.text.DecimalFormat;

/**
 * The licence row: the user's credits under the label that tells whether they are spent or left.
 */
public class LicenceSettingsItem extends StatusSettingsItem {

    public LicenceSettingsItem(Feature2 setting, String title, int icon, float credits, float tokens,
                               String creditsLabel, String expiresLabel, String paymentType) {
        // At most two decimals, trailing zeros dropped: 3.0 shows as "3", 2.456 as "2.46", with
        // the default locale's decimal mark.
        super(setting, title, icon, creditsLabel, new DecimalFormat("0.##").format(credits), null);
    }
}
