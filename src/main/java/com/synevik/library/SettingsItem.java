package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * A row of the profile settings list: its key, title and icon, the settings mode it was made for
 * and whether it stays usable outside the "user" mode.
 */
public abstract class SettingsItem implements FeatureKey {
    public static final DiffUtil.ItemCallback<SettingsItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<SettingsItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull SettingsItem oldItem, @NonNull SettingsItem newItem) {
            // Rows match by their setting's id, so a new title is treated as the same row with
            // changed content.
            return oldItem.getSetting().getId() == newItem.getSetting().getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SettingsItem oldItem, @NonNull SettingsItem newItem) {
            // Only the title and visibility are compared; a change of icon or mode alone does not
            // redraw the row.
            return oldItem.getTitle().equals(newItem.getTitle()) && oldItem.isVisible() == newItem.isVisible();
        }
    };

    private final Feature2 setting;
    private final String title;
    private final int icon;
    private String mode;
    private boolean visible;

    protected SettingsItem(Feature2 setting, String title, int icon) {
        this.setting = setting;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Feature2 getSetting() {
        return setting;
    }

    @Override
    public void setMode(String mode) {
        this.mode = mode;
    }

    /** Rows with an icon show it. */
    @Override
    public boolean isEnabled() {
        return icon != 0;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The icon's drawable. */
    @Override
    public int getItemType() {
        // The icon resource doubles as the view type, so rows with different icons get separate
        // view types.
        return icon;
    }
}
