package com.synevik.library;

/**
 * A row that shows a picture, the default background, and opens the picker when tapped.
 */
public class BackgroundSettingsItem extends SettingsItem implements FeatureKey.TextItem {
    private final String path;

    public BackgroundSettingsItem(Feature2 setting, String title, int icon, String path, String action) {
        super(setting, title, icon);
        this.path = path;
    }

    /** The picture's path or URL. */
    @Override
    public String getValue() {
        // Returned as given; the row shows it as a picture, not as text.
        return path;
    }
}
