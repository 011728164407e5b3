/*
 * Pairs one UserAndSettings with a list of BackgroundFileEntity objects. Both are plain mutable
 * references set through the two-argument constructor or the setters.
 */
package com.obmenix.catchapp.db.relation;

import com.obmenix.catchapp.db.entity.BackgroundFileEntity;

import java.util.List;

public class UserBackgrounds {
    private List<BackgroundFileEntity> backgrounds;
    private UserAndSettings userAndSettings;

    /**
     * Leaves both fields null, so getBackgrounds and getUserAndSettings return null until the
     * matching setter runs.
     */
    public UserBackgrounds() {
    }

    public List<BackgroundFileEntity> getBackgrounds() {
        return backgrounds;
    }

    public UserAndSettings getUserAndSettings() {
        return userAndSettings;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getBackgrounds.
     */
    public void setBackgrounds(List<BackgroundFileEntity> backgrounds) {
        this.backgrounds = backgrounds;
    }

    public void setUserAndSettings(UserAndSettings userAndSettings) {
        this.userAndSettings = userAndSettings;
    }

    public UserBackgrounds(List<BackgroundFileEntity> backgrounds, UserAndSettings userAndSettings) {
        this.backgrounds = backgrounds;
        this.userAndSettings = userAndSettings;
    }
}
