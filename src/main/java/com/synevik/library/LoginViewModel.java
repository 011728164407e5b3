package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.network.common.SessionManager;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.worker.SubscribeWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Signs in: with typed credentials, or with the session stored from an earlier sign-in; then tells
 * which profiles still need their initial set-up.
 */
public class LoginViewModel extends ViewModel {
    /**
     * Immediate results are set on the main thread; sign-in results are posted from the network
     * thread.
     */
    public final MutableLiveData<Resource2<Session>> sessionData = new MutableLiveData<>();
    private final AppExecutors executors = ServiceLocator.getInstance().getDatabaseHelper();
    private final SessionManager sessionManager = ServiceLocator.getInstance().getSessionManager();
    private String action;

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Without credentials the stored session is used, unless another account is being added; with
     * none stored the form shows (code 2, not signed in).
     */
    public void login(LoginCredentials credentials) {
        if (credentials == null) {
            // When an account is being added the stored session is ignored, so the form shows even
            // if one exists.
            Session stored = "ADD_ACCOUNT".equals(action) ? null : sessionManager.get(ApiClient.getBaseUrl());
            sessionData.setValue(stored != null ? Resource2.success(stored) : Resource2.error(2));
            return;
        }
        // Loading is set before the request starts, so observers see it before any result.
        sessionData.setValue(Resource2.loading());
        // The request runs on the network executor; postValue hands its result to the main thread.
        executors.getNetworkIO().execute(() -> sessionData.postValue(signIn(credentials)));
    }

    private Resource2<Session> signIn(LoginCredentials credentials) {
        try {
            Resource2<Session> session = ServiceLocator.getInstance().createSessionRepository().login(credentials, null);
            // A session begins: this device's push token is registered for its user.
            if (session.getStatus() == 1) {
                SubscribeWorker.a(ServiceLocator.getInstance().getContext());
            }
            return session;
        } catch (IOException e) {
            return Resource2.networkError(e.getMessage());
        }
    }

    /**
     * One entry per profile that has no default preset or background yet.
     */
    public void runInitialSetup(Callback2<List<Boolean>> callback) {
        executors.getDiskIO().execute(() -> {
            List<Boolean> unset = new ArrayList<>();
            // Only the number of profiles matters: each one adds a single true, and none gives an
            // empty list.
            for (ProfileGroup ignored : ServiceLocator.getInstance().getDatabase().profileDao().getUnsettedProfileGroups()) {
                unset.add(true);
            }
            // The profiles are read on the disk executor and the answer is given on the main
            // thread.
            executors.getMainThread().execute(() -> callback.onResult(Resource2.success(unset)));
        });
    }

    /**
     * An account of a type the app does not support is signed out again before it is told so.
     */
    public void checkUnsupportedAccount(Callback2<Void> callback) {
        // The stored session for the current base URL is deleted before the callback runs, on the
        // caller's thread.
        sessionManager.delete(ApiClient.getBaseUrl());
        callback.onResult(Resource2.success(null));
    }
}
