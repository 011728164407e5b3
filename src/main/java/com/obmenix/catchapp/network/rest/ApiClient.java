/*
 * Gives the app one Retrofit ApiService whose OkHttp client sets a timeout and a bearer token on
 * each call, clears the stored token on a 401, and logs in again with stored credentials when the
 * server rejects a token. The service, the client instance and the lenient Gson are each built
 * once behind double-checked locks on ApiClient.class and then shared. Sessions are looked up
 * under the current base URL on every request, and the interceptors and authenticator fetch
 * preferences and the session manager from ServiceLocator when built or run.
 */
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
import com.synevik.library.LiveDataCallAdapter;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final class Simulator {

        public static final String TEST_PROCESS_VEHICLE = "TEST_PROCESS_VEHICLE";
        public static final String PROCESS_VEHICLE_SIMULATE_ERROR = "PROCESS_VEHICLE_SIMULATE_ERROR";
        public static final String TEST_CREATE_IMAGE = "TEST_CREATE_IMAGE";
        public static final String CREATE_IMAGE_SIMULATE_ERROR = "CREATE_IMAGE_SIMULATE_ERROR";
        public static final String TEST_UPLOAD_IMAGE = "TEST_UPLOAD_IMAGE";
        public static final String UPLOAD_IMAGE_SIMULATE_ERROR = "UPLOAD_IMAGE_SIMULATE_ERROR";
    }

    /**
     * Created once by getService; Retrofit fixes the base URL read at that moment, so a later
     * change of the stored base URL does not move requests to a new host.
     */
    private static volatile ApiService apiService;
    private static volatile ApiClient INSTANCE;

    /**
     * Shared by the Retrofit converter and by refreshToken; lenient so it accepts loosely formed
     * JSON.
     */
    private static volatile Gson gson;

    private ApiClient() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully built Gson visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * building it twice.
     */
    private static Gson getGson() {
        if (gson == null) {
            synchronized (ApiClient.class) {
                if (gson == null) {
                    gson = new GsonBuilder()
                            .setLenient()
                            .create();
                }
            }
        }
        return gson;
    }

    /**
     * The two-minute timeouts are only defaults that TimeoutInterceptor replaces on every call.
     * Application interceptors run in the order added, so ErrorInterceptor sits closest to the
     * network, and the authenticator runs below all three, so ErrorInterceptor sees whatever
     * response remains after any token refresh and retry.
     */
    private OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(2, TimeUnit.MINUTES);
        builder.readTimeout(2, TimeUnit.MINUTES);
        builder.writeTimeout(2, TimeUnit.MINUTES);
        builder.addInterceptor(new TimeoutInterceptor());
        builder.addInterceptor(new AuthInterceptor());
        builder.addInterceptor(new ErrorInterceptor());
        builder.authenticator(new TokenRefreshAuthenticator());
        return builder.build();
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

    /**
     * The server's address: the "api_base_url" setting when one is stored, else the production
     * host. Sessions are stored under this value too.
     */
    public static String getBaseUrl() {
        // Retrofit rejects a base URL that does not end with a slash, and refreshToken appends
        // v1/login directly, so a stored value must end with one.
        return ServiceLocator.getInstance().getPreferences()
                .getString("api_base_url", "https://api.service-host.example/");
    }

    private Retrofit getRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(new LiveDataCallAdapter.Factory())
                .baseUrl(getBaseUrl()).client(getHttpClient());
        return builder.build();
    }

    /**
     * Sets connect, read and write timeouts per call. The default is 30 seconds; an
     * Extended-Timeout header holding an integer replaces it in seconds, e.g. 120 gives 120
     * seconds for each phase, and that header is then removed before sending. An empty header
     * keeps 30 seconds, and a non-numeric one throws NumberFormatException out of the call.
     */
    private static class TimeoutInterceptor implements Interceptor {

        private final String TAG = getClass().getName();

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Logger2.log(TAG, "TimeoutInterceptor()");
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            String timeoutValue = originalRequest.header("Extended-Timeout");
            int timeout = 30;
            if (timeoutValue != null && !TextUtils.isEmpty(timeoutValue)) {
                timeout = Integer.parseInt(timeoutValue);
                builder.removeHeader("Extended-Timeout");
                Logger2.debug(TAG, "Extended-timeout minutes: " + timeout);
            }
            return chain
                    .withConnectTimeout(timeout, TimeUnit.SECONDS)
                    .withReadTimeout(timeout, TimeUnit.SECONDS)
                    .withWriteTimeout(timeout, TimeUnit.SECONDS)
                    .proceed(builder.build());
        }
    }

    /**
     * Adds a bearer token from the session stored under the current base URL. A request carrying a
     * No-Authentication header, whatever its value, goes out without one, and so does any request
     * when no session is stored.
     */
    private static class AuthInterceptor implements Interceptor {

        private final String TAG = getClass().getName();
        private final SessionManager sessionManager;

        public AuthInterceptor() {
            sessionManager = ServiceLocator.getInstance().getSessionManager();
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Logger2.debug(TAG, "intercept() - request: " + originalRequest.url());
            Request.Builder builder = originalRequest.newBuilder();
            String noAuth = originalRequest.header("No-Authentication");
            if (noAuth == null) {
                Session session = sessionManager.get(getBaseUrl());
                if (session != null) {
                    Logger2.debug(TAG, "intercept() - add token");
                    builder.addHeader("Authorization", "Bearer " + session.getToken());
                }
            }
            Request request = builder.build();
            return chain.proceed(request);
        }
    }


    /**
     * A 401 that still reaches this point after any refresh deletes the token from the stored
     * session and saves it back. An UnknownHostException is replaced by a new one with the message
     * No internet connection, which ApiResponse turns into error code 4; other IO errors pass
     * through unchanged.
     */
    private static class ErrorInterceptor implements Interceptor {
        private final String TAG = getClass().getName();

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Logger2.log(TAG, "ErrorInterceptor()");
            try {
                Response response = chain.proceed(chain.request());
                if (response.code() == 401) {
                    SessionManager sessionManager = ServiceLocator.getInstance().getSessionManager();
                    if (sessionManager != null) {
                        Session session = sessionManager.get(getBaseUrl());
                        if (session != null) {
                            session.deleteToken();
                        }
                        sessionManager.save(getBaseUrl(), session);
                    }
                }
                return response;
            } catch (IOException e) {
                if (e instanceof UnknownHostException) {
                    throw new UnknownHostException("No internet connection");
                }
                throw e;
            }
        }
    }

    /**
     * Used by the authenticator; rethrows anything refreshToken throws, including IOException,
     * without a throws clause, and returns null when the server refuses the login.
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
        // Erasure makes this cast unchecked, so the same exception object is thrown as is; the
        // method never returns, and its RuntimeException return type exists so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * OkHttp calls authenticate on a 401; a returned request is sent again, and null hands the 401
     * to the caller. Only requests that carried an Authorization header are retried, after a fresh
     * login with the stored username and password. A RetryCount header counts attempts 0, 1, 2, 3,
     * and a 401 on the request marked 3 stops, so one call logs in again at most three times. Any
     * exception during login is swallowed and also yields null.
     */
    private static class TokenRefreshAuthenticator implements Authenticator {
        private static final String TAG = ApiClient.class.getName() + "$TokenRefreshAuthenticator";

        private boolean hasAuthToken(Response response) {
            return (response.request().header("Authorization") != null);
        }

        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            Logger2.debug(TAG, "TokenRefreshAuthenticator()");
            SessionManager sessionManager = ServiceLocator.getInstance().getSessionManager();
            Session session = sessionManager.get(getBaseUrl());
            if (session == null) {
                Logger2.debug(TAG, "No credentials saved.");
                return null;
            }
            // One authenticator serves the whole client, so concurrent 401s run their logins one
            // after another; each still logs in on its own.
            synchronized (this) {
                if (hasAuthToken(response)) {
                    try {
                        Logger2.debug(TAG, "hasAuthToken: " + true);
                        String retryCountStr = response.request().header("RetryCount");
                        int retryCount = retryCountStr != null ? Integer.parseInt(retryCountStr) : 0;
                        if (retryCount > 2) {
                            Logger2.debug(TAG, "retryCount>2");
                            return null;
                        }
                        Session refreshedSession = login(new LoginCredentials(session.getUsername(), session.getPassword()));
                        if (refreshedSession != null) {
                            Logger2.debug(TAG, " - token refreshed !!!");
                            return response.request()
                                    .newBuilder()
                                    .removeHeader("Authorization")
                                    .removeHeader("RetryCount")
                                    .addHeader("Authorization", "Bearer " + refreshedSession.getToken())
                                    .addHeader("RetryCount", String.valueOf(retryCount + 1))
                                    .build();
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

    /**
     * Uses a fresh OkHttpClient with none of the interceptors or the authenticator, so the login
     * carries no bearer token, a 401 on it cannot trigger another refresh, and OkHttp's default
     * timeouts apply. Credentials are POSTed as JSON to the base URL plus v1/login; a success with
     * a body becomes a Session, and any other status gives null.
     */
    private static Session refreshToken(LoginCredentials loginCredentials) throws IOException {
        OkHttpClient httpClient = new OkHttpClient().newBuilder().build();
        String endpoint = getBaseUrl() + "v1/login";
        MediaType json = MediaType.get("application/json");
        String jsonCredentials = getGson().toJson(loginCredentials, LoginCredentials.class);
        RequestBody requestBody = RequestBody.create(jsonCredentials, json);
        Request request = new Request.Builder()
                .url(endpoint)
                .method("POST", requestBody)
                .addHeader("Content-Type", "application/json")
                .build();
        Response response = httpClient.newCall(request).execute();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body().string();
            LoginResponse loginResponse = getGson().fromJson(body, LoginResponse.class);
            return ServiceLocator.getInstance().createSessionRepository().buildSession(loginResponse,
                    loginCredentials,
                    null
            );
        }
        return null;
    }

    private static class ResponseSimulatorInterceptor implements Interceptor {

        private final String TAG = getClass().getName();
        private final SharedPreferences prefs;

        public ResponseSimulatorInterceptor() {
            prefs = ServiceLocator.getInstance().getPreferences();
        }

        private Response buildErrorResponse(Interceptor.Chain chain) {
            return new Response.Builder()
                    .code(400)
                    .message("Bad request")
                    .body(ResponseBody.create("{\"error\":\"Error body text for testing\"}", MediaType.get("application/json")))
                    .protocol(Protocol.HTTP_2)
                    .message("WORK: Bad request testing")
                    .request(chain.request())
                    .build();
        }

        @Override
        @SuppressLint("DefaultLocale")
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Logger2.log(TAG, "ResponseSimulatorInterceptor()");
            return chain.proceed(chain.request());
        }
    }
}
