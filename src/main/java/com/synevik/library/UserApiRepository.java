package com.synevik.library;

import androidx.annotation.WorkerThread;

import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;

import retrofit2.Response;

/**
 * The signed-in user's data on the server: the settings of each profile as stored in Room are
 * sent to the server here.
 */
public class UserApiRepository {
    private final ApiService apiService;
    private final UserDao2 userRepository;

    public UserApiRepository(ApiService apiService, UserDao2 userRepository) {
        this.apiService = apiService;
        this.userRepository = userRepository;
    }

    /**
     * Sends the profile's stored settings (the default profile as no profile id); an unreachable
     * server throws, an answer other than success gives its HTTP code.
     */
    @WorkerThread
    public Resource2<UserSettings> syncSettings(String profileId) throws IOException {
        // A blocking Room read, hence a worker thread.
        UserAndSettings settings = userRepository.getUserAndSettings(profileId);
        if (settings == null) {
            // Without stored settings, no request is made.
            return Resource2.error(StatusCode.ERROR_LOADING_USER_SETTINGS);
        }
        // The default profile, matched ignoring case, is sent with no profile id.
        String id = "DEFAULT_PROFILE_ID".equalsIgnoreCase(profileId) ? null : profileId;
        // Blocks until the server answers; a network failure throws IOException to the caller.
        Response<UserSettings> response = apiService.patchUserSettings(settings.getUserId(), id, new UserSettings(settings)).execute();
        if (!response.isSuccessful()) {
            return Resource2.httpError(response.code(), response.message());
        }
        // The body may be null even on success.
        return Resource2.success(response.body());
    }
}
