package com.synevik.library;

import androidx.annotation.WorkerThread;

import com.obmenix.catchapp.db.dao.ProfileDao;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.network.rest.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's profiles.
 */
public class ProfileRepository {
    private final ProfileDao profileDao;

    public ProfileRepository(ApiService apiService, UserDao2 userRepository, ProfileDao profileDao) {
        this.profileDao = profileDao;
    }

    /**
     * The filters (VIN patterns) of the user's profiles, one per profile.
     */
    @WorkerThread
    public List<String> getFilters() {
        // One entry per profile, in profileDao order. An entry is added even when getRegex() is
        // null.
        List<String> filters = new ArrayList<>();
        for (ProfileGroup profileGroup : profileDao.getProfileGroups()) {
            filters.add(profileGroup.getRegex());
        }
        return filters;
    }

    /**
     * The user's profiles (settings groups).
     */
    @WorkerThread
    public List<ProfileGroup> getProfileGroups() {
        // Read from profileDao only; no server call is made.
        return profileDao.getProfileGroups();
    }
}
