package com.obmenix.catchapp.network.rest;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obmenix.catchapp.network.common.SessionManager;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.LoginResponse;
import com.obmenix.catchapp.network.model.Session;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.synevik.library.a52;
import com.synevik.library.ct2;
import com.synevik.library.lq2;
import com.synevik.library.mj2;
import com.synevik.library.Logger2;
import com.synevik.library.nq2;
import com.synevik.library.qh1;
import com.synevik.library.rx2;
import com.synevik.library.sr2;
import com.synevik.library.tr2;
import com.synevik.library.wa1;
import com.synevik.library.wr1;
import com.synevik.library.ya;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single shared entry point to the REST API: builds one Retrofit service over an HTTP client with
 * timeout, auth and error interceptors plus a token-refresh authenticator.
 */
public class ApiClient {

    /**
     * Names of test switches; nothing shown here reads them.
     */
    public static final class Simulator {

        public static final String TEST_PROCESS_VEHICLE = "TEST_PROCESS_VEHICLE";
        public static final String PROCESS_VEHICLE_SIMULATE_ERROR = "PROCESS_VEHICLE_SIMULATE_ERROR";
        public static final String TEST_CREATE_IMAGE = "TEST_CREATE_IMAGE";
        public static final String CREATE_IMAGE_SIMULATE_ERROR = "CREATE_IMAGE_SIMULATE_ERROR";
        public static final String TEST_UPLOAD_IMAGE = "TEST_UPLOAD_IMAGE";
        public static final String UPLOAD_IMAGE_SIMULATE_ERROR = "UPLOAD_IMAGE_SIMULATE_ERROR";
    }

    /**
     * The volatile fields back the double-checked locking below, so a thread never sees a partly
     * built object.
     */
    private static volatile ApiService apiService;
    private static volatile ApiClient INSTANCE;

    private static volatile Gson gson;

    private ApiClient() {
    }

    private static Gson getGson() {
        if (gson == null) {
            synchronized (ApiClient.class) {
                if (gson == null) {
                    gson = new GsonBuilder()
                            .g()
                            .create();
                }
            }
        }
        return gson;
    }

    private a52 getHttpClient() {
        a52.a builder = new a52.a();
        // Client-wide two-minute timeouts; TimeoutInterceptor overrides them per call.
        builder.f(2, TimeUnit.MINUTES);
        builder.W(2, TimeUnit.MINUTES);
        builder.M(2, TimeUnit.MINUTES);
        // Interceptors run in the order added: the timeout is set first, then the token is
        // attached, then the error handling wraps the call to the network.
        builder.a(new TimeoutInterceptor());
        builder.a(new AuthInterceptor());
        builder.a(new ErrorInterceptor());
        builder.b(new TokenRefreshAuthenticator());
        return builder.c();
    }

    public static ApiClient getInstance() {
        if (INSTANCE == null) {
            synchronized (ApiClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApiClient();
                }
            }
        }
        return INSTANCE;
    }

    private Retrofit getRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(new qh1())
                .baseUrl("https://api.service-host.example/").client(getHttpClient());
        return builder.build();
    }

    private static class TimeoutInterceptor implements wa1 {

        private final String TAG = getClass().getName();

        @Override
        public sr2 intercept(wa1.a chain) throws IOException {
            Logger2.log(TAG, "TimeoutInterceptor()");
            lq2 originalRequest = chain.request();
            lq2.a builder = originalRequest.i();
            String timeoutValue = originalRequest.d("Extended-Timeout");
            // Default per-call timeout of 30 seconds. An "Extended-Timeout" header replaces it
            // with its value in seconds, although the log line calls it minutes. The header is
            // removed before sending. A non-numeric value makes parseInt throw
            // NumberFormatException.
            int timeout = 30;
            if (timeoutValue != null && !TextUtils.isEmpty(timeoutValue)) {
                timeout = Integer.parseInt(timeoutValue);
                builder.i("Extended-Timeout");
                Logger2.debug(TAG, "Extended-timeout minutes: " + timeout);
            }
            return chain
                    .a(timeout, TimeUnit.SECONDS)
                    .e(timeout, TimeUnit.SECONDS)
                    .c(timeout, TimeUnit.SECONDS)
                    .b(builder.b());
        }
    }

    private static class AuthInterceptor implements wa1 {

        private final String TAG = getClass().getName();
        private final SessionManager sessionManager;

        public AuthInterceptor() {
            sessionManager = rx2.m().v();
        }

        @Override
        public sr2 intercept(wa1.a chain) throws IOException {
            lq2 originalRequest = chain.request();
            Logger2.debug(TAG, "intercept() - request: " + originalRequest.k());
            lq2.a builder = originalRequest.i();
            // The mere presence of a "No-Authentication" header skips the token, whatever its
            // value; the header itself is not removed.
            String noAuth = originalRequest.d("No-Authentication");
            if (noAuth == null) {
                Session session = sessionManager.get("https://api.service-host.example/");
                if (session != null) {
                    Logger2.debug(TAG, "intercept() - add token");
                    builder.a("Authorization", "Bearer " + session.getToken());
                }
            }
            lq2 request = builder.b();
            return chain.b(request);
        }
    }


    private static class ErrorInterceptor implements wa1 {
        private final String TAG = getClass().getName();

        @Override
        public sr2 intercept(wa1.a chain) throws IOException {
            Logger2.log(TAG, "ErrorInterceptor()");
            try {
                sr2 response = chain.b(chain.request());
                // On 401 the stored token is deleted but the session, credentials included, is
                // saved back, so the authenticator can still log in again. If the session is null,
                // null is saved.
                if (response.s() == 401) {
                    SessionManager sessionManager = rx2.m().v();
                    if (sessionManager != null) {
                        Session session = sessionManager.get("https://api.service-host.example/");
                        if (session != null) {
                            session.deleteToken();
                        }
                        sessionManager.save("https://api.service-host.example/", session);
                    }
                }
                return response;
            } catch (IOException e) {
                // Replaced with a new UnknownHostException carrying a fixed message; ApiResponse
                // maps this type to error code 4.
                if (e instanceof UnknownHostException) {
                    throw new UnknownHostException("No internet connection");
                }
                throw e;
            }
        }
    }

    /**
     * Wraps refreshToken so checked IOExceptions escape undeclared through sneakyThrow; the caller
     * in the authenticator catches Exception for this reason.
     */
    static Session login(LoginCredentials credentials) {
        try {
            return refreshToken(credentials);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static class TokenRefreshAuthenticator implements ya {
        private static final String TAG = ApiClient.class.getName() + "$TokenRefreshAuthenticator";

        private boolean hasAuthToken(sr2 response) {
            return (response.i0().d("Authorization") != null);
        }

        @Override
        public lq2 authenticate(ct2 route, sr2 response) throws IOException {
            Logger2.debug(TAG, "TokenRefreshAuthenticator()");
            SessionManager sessionManager = rx2.m().v();
            Session session = sessionManager.get("https://api.service-host.example/");
            // Without a stored session there are no credentials to log in with, so the 401 is
            // passed through.
            if (session == null) {
                Logger2.debug(TAG, "No credentials saved.");
                return null;
            }
            // Serialises refreshes on this authenticator so concurrent 401s do not all log in at
            // once.
            synchronized (this) {
                // Only requests that carried a token are retried; a 401 on an unauthenticated
                // request is returned unchanged.
                if (hasAuthToken(response)) {
                    try {
                        Logger2.debug(TAG, "hasAuthToken: " + true);
                        // A "RetryCount" header tracks attempts across retries: counts 0, 1 and 2
                        // retry, and a count of 3 stops, so at most three re-logins follow one
                        // original request.
                        String retryCountStr = response.i0().d("RetryCount");
                        int retryCount = retryCountStr != null ? Integer.parseInt(retryCountStr) : 0;
                        if (retryCount > 2) {
                            Logger2.debug(TAG, "retryCount>2");
                            return null;
                        }
                        Session refreshedSession = login(new LoginCredentials(session.getUsername(), session.getPassword()));
                        if (refreshedSession != null) {
                            Logger2.debug(TAG, " - token refreshed !!!");
                            return response.i0()
                                    .i()
                                    .i("Authorization")
                                    .i("RetryCount")
                                    .a("Authorization", "Bearer " + refreshedSession.getToken())
                                    .a("RetryCount", String.valueOf(retryCount + 1))
                                    .b();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            Logger2.debug(TAG, " - token NOT refreshed !!!");
            return null;
        }
    }

    public ApiService getService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    apiService = getInstance().getRetrofit().create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    private static Session refreshToken(LoginCredentials loginCredentials) throws IOException {
        // Uses a fresh client without the interceptors or authenticator, so the login call carries
        // no stale token and a 401 on it cannot trigger a recursive refresh.
        a52 httpClient = new a52().C().c();
        String endpoint = "https://api.service-host.example/v1/login";
        wr1 json = wr1.g("application/json");
        String jsonCredentials = getGson().toJson(loginCredentials, LoginCredentials.class);
        nq2 requestBody = nq2.create(jsonCredentials, json);
        lq2 request = new lq2.a()
                .q(endpoint)
                .h("POST", requestBody)
                .a("Content-Type", "application/json")
                .b();
        sr2 response = httpClient.b(request).execute();
        // Returns null on a non-success status or an empty body; the caller treats null as "not
        // refreshed".
        if (response.D() && response.a() != null) {
            String body = response.a().string();
            LoginResponse loginResponse = getGson().fromJson(body, LoginResponse.class);
            return rx2.m().p().b(loginResponse,
                    loginCredentials,
                    null
            );
        }
        return null;
    }

    /**
     * Passes every request straight through; the error response builder is not called from
     * intercept.
     */
    private static class ResponseSimulatorInterceptor implements wa1 {

        private final String TAG = getClass().getName();
        private final SharedPreferences prefs;

        public ResponseSimulatorInterceptor() {
            prefs = rx2.m().x();
        }

        private sr2 buildErrorResponse(wa1.a chain) {
            return new sr2.a()
                    .g(400)
                    .n("Bad request")
                    .b(tr2.create("{\"error\":\"Error body text for testing\"}", wr1.g("application/json")))
                    .q(mj2.HTTP_2)
                    .n("WORK: Bad request testing")
                    .s(chain.request())
                    .c();
        }

        @Override
        @SuppressLint("DefaultLocale")
        public sr2 intercept(wa1.a chain) throws IOException {
            Logger2.log(TAG, "ResponseSimulatorInterceptor()");
            return chain.b(chain.request());
        }
    }
}
