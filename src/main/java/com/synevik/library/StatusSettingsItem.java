package com.synevik.library;

/**
 * A row that shows a current value (or, without one, its action) and opens a choice when tapped.
 */
public class StatusSettingsItem extends SettingsItem implements FeatureKey.ActionItem {
    private final String statusLabel;
    private final String status;
    private final String action;

    public StatusSettingsItem(Feature2 setting, String title, int icon, String statusLabel, String status, String action) {
        super(setting, title, icon);
        this.statusLabel = statusLabel;
        this.status = status;
        this.action = action;
    }

    @Override
    public String getActionLabel() {
        // An empty status counts as none, and the action is shown instead.
        if (status == null || status.isEmpty()) {
            return action;
        }
        // Label "Mode" and status "On" give "Mode: On"; with no label, just "On".
        return statusLabel != null ? statusLabel + ": " + status : status;
    }
}
