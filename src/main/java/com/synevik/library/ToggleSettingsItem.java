/*
 * A settings row whose switch state picks between two labels; the state changes only through
 * setChecked.
 */
package com.synevik.library;

/**
 * A row with a switch; its label tells whether the setting is on or off.
 */
public class ToggleSettingsItem extends SettingsItem implements FeatureKey.CheckableItem {
    private final String onLabel;
    private final String offLabel;
    private boolean checked;

    public ToggleSettingsItem(Feature2 setting, String title, int icon, boolean checked, String statusLabel,
                              String onLabel, String offLabel) {
        super(setting, title, icon);
        this.checked = checked;
        this.onLabel = onLabel;
        this.offLabel = offLabel;
    }

    @Override
    public String getLabel() {
        // While checked the label is onLabel, otherwise offLabel, so toggling changes the shown
        // text.
        return checked ? onLabel : offLabel;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }
}
