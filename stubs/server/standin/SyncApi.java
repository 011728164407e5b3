package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * What the app syncs after sign-in: each user's profiles (with settings, presets and their
 * targets, DMS and importers), backgrounds, collages and license plates as the user's record
 * holds them, the feature catalogue, and the files (target overlays, tutorials) they point to.
 */
public class SyncApi {
    /** The processing features every user can book. */
    public final JsonArray features = new JsonArray();
    /** Files served at files/{name}, without authentication, as the app downloads them. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    static SyncApi install(ApiServer server) {
        SyncApi api = new SyncApi();
        for (String part : new String[]{"profiles", "backgrounds", "collages", "license-plates"}) {
            server.route("GET", "v1/users/([^/]+)/" + part, false,
                    (path, request, user) -> server.json(array(user, part)));
        }
        server.route("GET", "v1/features", false, (path, request, user) -> server.json(api.features));
        server.route("GET", "files/(.+)", true, (path, request, user) -> {
            byte[] file = api.files.get(path.group(1));
            if (file == null) {
                return ApiServer.status(404);
            }
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(file));
        });
        return api;
    }

    /** The user's list of that name, created on first use: empty, or the profiles with the default profile. */
    public static JsonArray array(JsonObject user, String name) {
        JsonElement list = user.get(name);
        if (list == null) {
            list = new JsonArray();
            user.add(name, list);
            if (name.equals("profiles")) {
                list.getAsJsonArray().add(ProfilesApi.defaultProfile());
            }
        }
        return list.getAsJsonArray();
    }
}
