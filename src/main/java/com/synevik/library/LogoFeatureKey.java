/*
 * Keeps its own logo path, which getValue returns in place of the superclass's value, so the row
 * follows the logo chosen after construction.
 */
package com.synevik.library;

/**
 * The default logo's row, whose picture follows the logo chosen.
 */
public class LogoFeatureKey extends BackgroundSettingsItem {
    private String logoPath;

    public LogoFeatureKey(Feature2 setting, String title, int icon, String logoPath, String action) {
        super(setting, title, icon, logoPath, action);
        this.logoPath = logoPath;
    }

    /**
     * Changes only this field; the path given to the superclass at construction stays as it was.
     */
    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    @Override
    public String getValue() {
        return logoPath;
    }
}
