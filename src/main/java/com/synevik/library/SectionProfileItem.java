package com.synevik.library;

/**
 * A header row that starts a group of settings.
 */
public class SectionProfileItem extends SettingsItem implements FeatureKey.SectionItem {

    public SectionProfileItem(Feature2 setting, String title) {
        // An icon of 0 makes isEnabled() false, so a header row is never enabled.
        super(setting, title, 0);
        setVisible(true);
    }
}
