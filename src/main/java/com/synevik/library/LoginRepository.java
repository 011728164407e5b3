/*
 * Logs a user in against the REST API and turns the reply into a stored Session. login runs the
 * Retrofit call synchronously and maps a failed HTTP status to an error result. A successful body
 * goes to buildSession, which needs both a user and its role, saves the session keyed by the API
 * base URL and stores the user with the device token. Callers must be off the main thread, since
 * execute blocks.
 */
package com.synevik.library;

import android.util.Log;

import androidx.annotation.WorkerThread;

import com.obmenix.catchapp.network.common.SessionManager;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.LoginResponse;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.network.model.user.Role;
import com.obmenix.catchapp.network.model.user.User;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class LoginRepository {
    private final ApiService apiService;
    /**
     * Lifetime given to every Session built here: one day, or 86,400,000 ms.
     */
    private final long sessionTtlMillis = TimeUnit.DAYS.toMillis(1);
    private final SessionManager sessionManager;
    private final String tag = getClass().getName();

    public LoginRepository(ApiService apiService2, SessionManager sessionManager2) {
        this.apiService = apiService2;
        this.sessionManager = sessionManager2;
    }

    @WorkerThread
    public Resource2<Session> login(LoginCredentials loginCredentials, String deviceTokenId) throws IOException {
        // execute blocks until the reply arrives, and a network failure comes out of this method
        // as an IOException.
        Response<LoginResponse> response = this.apiService.login(loginCredentials).execute();
        if (!response.isSuccessful()) {
            return Resource2.httpError(response.code(), response.message());
        }
        Session session = buildSession(response.body(), loginCredentials, deviceTokenId);
        // Error 50 covers both a body without a user or role and a user type the session does not
        // support; in the second case the session is already saved.
        return session != null && session.isSupportedUserType() ? Resource2.success(session) : Resource2.error(50);
    }

    @WorkerThread
    public Session buildSession(LoginResponse loginResponse, LoginCredentials credentials, String deviceTokenId) {
        Role role;
        Session session = null;
        if (loginResponse != null) {
            Log.d(this.tag, "saveCallResult");
            User user = loginResponse.getUser();
            if (user != null) {
                role = user.getRole();
            } else {
                role = null;
            }
            // A missing user or role leaves the session null, and nothing is saved.
            if (!(user == null || role == null)) {
                session = new Session(user.getId(), user.getEmail(), credentials.getPassword(), loginResponse.getToken(), role.getName(), role.getType(), this.sessionTtlMillis);
                this.sessionManager.save(ApiClient.getBaseUrl(), session);
                ServiceLocator.getInstance().getDataRepository().saveUser(user, deviceTokenId);
            }
        }
        return session;
    }
}
