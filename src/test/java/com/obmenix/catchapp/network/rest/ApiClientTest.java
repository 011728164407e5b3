/*
 * Drives sign-in and authenticated calls through the app's service locator against a local HTTP
 * server started for each test. setUp starts the server and points the app at its base URL, and
 * every network call runs off the main thread via TestApp.inBackground. The tests check the
 * session stored for that URL, renewal of an expired token with the stored credentials, and the
 * codes that failures are turned into.
 */
package com.obmenix.catchapp.network.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.network.model.user.User;
import com.synevik.library.LoginRepository;
import com.synevik.library.Resource2;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import standin.ApiServer;

/** Sign-in and the token refresh, through the app's own client, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * A new server per test instance, shut down after every test.
     */
    private final ApiServer server = new ApiServer();
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = server.start();
        TestApp.start(baseUrl);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Resource2<Session> login(String email, String password) throws Exception {
        // A fresh repository is taken from the locator on every call; the second login argument is
        // passed as null.
        LoginRepository repository = ServiceLocator.getInstance().createSessionRepository();
        return TestApp.inBackground(() -> repository.login(new LoginCredentials(email, password), null));
    }

    @Test
    public void loginStoresTheSessionUnderTheBaseUrl() throws Exception {
        Resource2<Session> result = login("dealer@example.com", "secret");

        assertEquals(1, result.getStatus());
        // Sessions are looked up by base URL, so the lookup uses the same URL the app was started
        // with.
        Session stored = ServiceLocator.getInstance().getSessionManager().get(baseUrl);
        assertEquals(result.getData().getToken(), stored.getToken());
        assertEquals("dealer@example.com",
                TestApp.inBackground(() -> ServiceLocator.getInstance().getDataRepository().getCurrentUser().getEmail()));
    }

    @Test
    public void anExpiredTokenIsRenewedWithTheStoredCredentials() throws Exception {
        Session session = login("dealer@example.com", "secret").getData();
        // From here on the server rejects the token issued at login.
        server.expireTokens();

        Response<User> response = TestApp.inBackground(() ->
                ServiceLocator.getInstance().getApiService().getUser(session.getId()).execute());

        // A 200 answer means the client obtained a new token and retried the call; the token
        // stored for the base URL must then differ from the one login returned.
        assertEquals(200, response.code());
        assertEquals("dealer@example.com", response.body().getEmail());
        assertNotEquals(session.getToken(),
                ServiceLocator.getInstance().getSessionManager().get(baseUrl).getToken());
    }

    @Test
    public void failuresMapToTheAppsCodes() throws Exception {
        // A wrong password gives 403 and an unknown email 404, and neither stores a session.
        assertEquals(403, login("dealer@example.com", "wrong").getCode());
        assertEquals(404, login("nobody@example.com", "secret").getCode());
        assertNull(ServiceLocator.getInstance().getSessionManager().get(baseUrl));

        // Restarts the app against a host under the .invalid domain, which never resolves, so the
        // call throws instead of answering.
        TestApp.start("http://no-such-host.invalid/");
        Exception offline = TestApp.inBackground(() -> {
            try {
                ApiClient.getInstance().getService().getUser("1").execute();
                return null;
            } catch (Exception e) {
                return e;
            }
        });
        // ApiResponse.create maps that exception to error code 4, the same code an
        // UnknownHostException gets in ApiResponseTest.
        assertEquals(4, ((ApiResponse.ApiErrorResponse<?>) ApiResponse.create(offline)).getErrorCode());
    }
}
