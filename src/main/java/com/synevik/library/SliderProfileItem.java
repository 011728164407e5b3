package com.synevik.library;

/**
 * A row with a slider between two values.
 */
public abstract class SliderProfileItem extends SettingsItem implements FeatureKey.SliderItem {

    /**
     * Protected, as only a concrete subclass of this abstract row is built.
     */
    protected SliderProfileItem(Feature2 setting, String title, int icon) {
        super(setting, title, icon);
    }
}
