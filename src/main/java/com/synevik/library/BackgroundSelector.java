package com.synevik.library;

import com.obmenix.catchapp.db.relation.UserAndSettings;

/**
 * Makes a background the default of the settings' profile; the change is saved and sent to the
 * server in the background.
 */
public class BackgroundSelector {
    private final UserAndSettings settings;

    public BackgroundSelector(BackgroundRepository repository, UserAndSettings settings) {
        this.settings = settings;
    }

    public void select(String backgroundId) {
        // A fresh presenter is made per call for the settings' profile id; nothing is kept between
        // selects.
        new BaseSettingsPresenter(settings.getProfileId(), settings).changeDefaultBackground(backgroundId);
    }
}
