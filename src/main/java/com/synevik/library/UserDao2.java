package com.synevik.library;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.network.common.SessionManager;
import com.obmenix.catchapp.network.model.user.User;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;
import java.util.List;

/**
 * The signed-in user and the user's settings per profile, read from Room; the user's record is
 * fetched from the server on request and stored at sign-in.
 */
public class UserDao2 {
    private final ApiService apiService;
    private final AppExecutors appExecutors;

    /**
     * The session manager is not kept.
     */
    public UserDao2(AppExecutors appExecutors, ApiService apiService, SessionManager sessionManager) {
        this.apiService = apiService;
        this.appExecutors = appExecutors;
    }

    /**
     * Looked up on every call rather than held.
     */
    private CatchPhotoDatabase getDatabase() {
        return ServiceLocator.getInstance().getDatabase();
    }

    @WorkerThread
    public UserEntity getCurrentUser() {
        // Blocks on the database; worker thread only.
        return getDatabase().userDao().getUserBlocking();
    }

    public LiveData<UserEntity> getLiveUser() {
        // Room runs LiveData queries off the main thread, so this may be called from it.
        return getDatabase().userDao().getUser();
    }

    @WorkerThread
    public UserAndSettings getUserAndSettings(String profileId) {
        return getDatabase().userSettingsDao().getUserAndSettings(profileId);
    }

    /**
     * Room runs this query off the main thread.
     */
    public LiveData<UserAndSettings> getSettingsLiveData(String profileId) {
        return getDatabase().userSettingsDao().getUserAndSettingsLiveData(profileId);
    }

    @WorkerThread
    public List<UserSettingsEntity> getUserSettings(String userId) {
        return getDatabase().userSettingsDao().getUserSettings(userId);
    }

    /**
     * The user's current record from the server, or null when the server does not answer with
     * one.
     */
    @WorkerThread
    public User getUser(String userId) throws IOException {
        // Blocks on the network. Retrofit gives a null body when the answer is not a success.
        return apiService.getUser(userId).execute().body();
    }

    /**
     * Replaces the stored user with the signed-in one; the device token is not stored here.
     */
    @WorkerThread
    public void saveUser(User user, String deviceToken) {
        getDatabase().userDao().insertUser(new UserEntity(user));
    }

    /**
     * The settings of the profile for the user (none while userId is null).
     */
    public LiveData<UserSettingsEntity> getSettings(String profileId, String userId) {
        // The DAO takes userId first and profileId second, the reverse of this method.
        return getDatabase().userSettingsDao().getUserSettingsLiveData(userId, profileId);
    }

    /**
     * The user's logos of the given type, read in the background.
     */
    public LiveData<Resource2<List<LogoEntity>>> getLogos(String userId, String type) {
        // Starts as loading, so observers have a state before the read ends.
        MutableLiveData<Resource2<List<LogoEntity>>> logos = new MutableLiveData<>(Resource2.loading());
        // Posted from the disk thread, hence postValue.
        appExecutors.getDiskIO().execute(() -> logos.postValue(Resource2.success(getDatabase().logoDao().getLogos(userId, type))));
        return logos;
    }

    @WorkerThread
    public List<LogoEntity> getAllLogos() {
        return getDatabase().logoDao().getAllLogos();
    }
}
