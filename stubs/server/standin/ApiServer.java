package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's REST server (network/rest/ApiService), which can't be had here: an
 * in-memory server on 127.0.0.1 that keeps its own users and answers each endpoint the app calls
 * from that state. okhttp's MockWebServer does the HTTP part. The endpoints of each part of the
 * API are installed by a class of their own in this package (see the constructor).
 */
public class ApiServer {

    /** A handler for one route: the path's groups, the request, the signed-in user (or null). */
    interface Handler {
        MockResponse handle(Matcher path, RecordedRequest request, JsonObject user) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    /** Users by e-mail; each holds its password under "password". */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Valid tokens and the id of the user each was issued to. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    public final SyncApi sync;
    public final PipelineApi pipeline;
    public final ImportersApi importers;
    public final VehiclesApi vehicles;
    /** While down, every request is answered 503, as by a server out of service. */
    private volatile boolean down;
    public final SdkApi sdk;

    public ApiServer() {
        addUser("dealer@example.com", "secret", "Demo Dealer", "premium");
        route("POST", "v1/login", true, this::login);
        route("GET", "v1/users/([^/]+)", false, (path, request, user) -> json(publicUser(user)));
        DmsApi.install(this);
        importers = ImportersApi.install(this);
        sync = SyncApi.install(this);
        ChatPanel.install(this);
        vehicles = VehiclesApi.install(this);
        pipeline = PipelineApi.install(this);
        CaptureApi.install(this);
        ProfilesApi.install(this);
        sdk = SdkApi.install(this);
        DevicesApi.install(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ApiServer.this.dispatch(request);
            }
        });
    }

    void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    /** Starts on 127.0.0.1 and gives the base URL the app is to use. */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Registers a user the server knows; type is the account type, e.g. "premium" or "basic". */
    public JsonObject addUser(String email, String password, String name, String type) {
        JsonObject role = new JsonObject();
        role.addProperty("name", "user");
        role.addProperty("type", type);
        JsonObject user = new JsonObject();
        user.addProperty("id", UUID.randomUUID().toString());
        user.addProperty("email", email);
        user.addProperty("name", name);
        user.addProperty("status", "active");
        user.addProperty("password", password);
        user.add("role", role);
        users.put(email, user);
        return user;
    }

    /** Ends every session, as the server does when its tokens expire. */
    public void expireTokens() {
        tokens.clear();
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    /** How many requests reached the server. */
    public int requestCount() {
        return server.getRequestCount();
    }

    private MockResponse dispatch(RecordedRequest request) {
        if (down) {
            return status(503);
        }
        String path = request.getRequestUrl().encodedPath().substring(1);
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(request.getMethod()) || !matcher.matches()) {
                continue;
            }
            JsonObject user = null;
            if (!route.open) {
                String authorization = request.getHeader("Authorization");
                String userId = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
                user = userById(userId);
                if (user == null) {
                    return status(401);
                }
            }
            try {
                return route.handler.handle(matcher, request, user);
            } catch (RuntimeException | IOException e) {
                return status(400).setBody(error(e.getMessage()));
            }
        }
        return status(404);
    }

    private MockResponse login(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject credentials = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        JsonObject user = users.get(string(credentials, "email"));
        if (user == null) {
            return status(404).setBody(error("Unknown user"));
        }
        if (!user.get("password").getAsString().equals(string(credentials, "password"))) {
            return status(403).setBody(error("Wrong password"));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("user", publicUser(user));
        return json(answer);
    }

    JsonObject userById(String id) {
        for (JsonObject user : users.values()) {
            if (user.get("id").getAsString().equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** The user as the server shows it: without the password and the user's collections. */
    JsonObject publicUser(JsonObject user) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            if (!entry.getKey().equals("password") && !entry.getValue().isJsonArray()) {
                copy.add(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }

    /** The chat panel's page. */
    public String chatUrl() {
        return server.url("/panel/login").toString();
    }

    /** The address at which the server serves a file of SyncApi.files. */
    public String fileUrl(String name) {
        return server.url("/files/" + name).toString();
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    private String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return gson.toJson(error);
    }
}
