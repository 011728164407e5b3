package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in's profile settings and preset set-up: a profile's settings, a preset's collage and
 * frame and the targets that use the frame, and the user's frames, on the lists SyncApi serves
 * from the user's record. Every user has the server's default profile, which it sends without an
 * id (the app keeps it as "DEFAULT_PROFILE_ID"). The default user's is set up (one preset with its
 * targets) and it has two more profiles (with two and one presets), three backgrounds, two
 * collages and two frames, and the catalogue its features.
 */
final class ProfilesApi {
    private final ApiServer server;
    private final JsonArray features;

    private ProfilesApi(ApiServer server) {
        this.server = server;
        this.features = server.sync.features;
        feature("createVehicle", 1, null, null);
        feature("decodeVin", 0.5f, null, null);
        feature("cutting", 1.5f, null, null);
        feature("reflectiveFloor", 0.5f, "cutting", "refectiveFloorFull");
        feature("refectiveFloorFull", 0.75f, "cutting", "reflectiveFloor");
        feature("licensePlateBlur", 0.25f, null, null);
        feature("platform_360", 2, "cutting", null);
    }

    static void install(ApiServer server) {
        ProfilesApi api = new ProfilesApi(server);
        String user = "v1/users/[^/]+/";
        server.route("PATCH", user + "settings", false, api::patchSettings);
        server.route("POST", user + "collages/([^/]+)/presets", false, api::assignCollage);
        server.route("DELETE", user + "collages/([^/]+)/presets/([^/]+)", false, (path, request, signedIn) ->
                api.unassign(signedIn, request, path.group(2), "collage", path.group(1)));
        server.route("GET", user + "frames", false, (path, request, signedIn) -> server.json(SyncApi.array(signedIn, "frames")));
        server.route("POST", user + "frames/([^/]+)/presets", false, api::assignFrame);
        server.route("DELETE", user + "frames/([^/]+)/presets/([^/]+)", false, (path, request, signedIn) ->
                api.unassign(signedIn, request, path.group(2), "frame", path.group(1)));
        server.route("PATCH", user + "presets/([^/]+)/targets(?:/([^/]+))?", false, api::useFrame);
        api.seed(server.users.get("dealer@example.com"));
    }

    private void feature(String name, float price, String dependency, String conflict) {
        JsonObject feature = new JsonObject();
        feature.addProperty("id", "feature-" + name);
        feature.addProperty("name", name);
        feature.addProperty("displayName", name);
        feature.addProperty("price", price);
        feature.addProperty("active", true);
        feature.add("dependencies", list(dependency));
        feature.add("conflicts", list(conflict));
        features.add(feature);
    }

    /** Gives the user a dealer's data. */
    private void seed(JsonObject user) {
        String userId = user.get("id").getAsString();
        user.addProperty("userSettingsMode", "user");
        user.addProperty("qcEnabled", true);
        user.addProperty("maxCount", 100);
        JsonObject client = new JsonObject();
        client.addProperty("id", "client-" + userId);
        client.addProperty("name", user.get("name").getAsString());
        client.addProperty("credits", 50);
        client.addProperty("paymentType", "prepaid");
        user.add("client", client);
        JsonArray profiles = SyncApi.array(user, "profiles");
        profiles.set(0, profile(null, "Main", "bg-studio", preset("main-exterior", "Exterior", "front", "side", "rear")));
        profiles.add(profile("used", "Used cars", "bg-showroom", preset("used-exterior", "Exterior", "front", "side", "rear"),
                preset("used-interior", "Interior", "dashboard", "seats")));
        profiles.add(profile("new", "New cars", "bg-studio", preset("new-exterior", "Exterior", "front", "rear")));
        JsonArray backgrounds = SyncApi.array(user, "backgrounds");
        backgrounds.add(background("bg-showroom", "Showroom", "box", "flat", "platform", "elevation"));
        backgrounds.add(background("bg-studio", "Studio", "box", "flat"));
        backgrounds.add(background("bg-platform", "Platform", "platform"));
        JsonArray collages = SyncApi.array(user, "collages");
        collages.add(collage(userId, "col-duo", "Duo", new String[]{"left", "right"}, "title", "subtitle"));
        collages.add(collage(userId, "col-quad", "Quad", new String[]{"a", "b", "c", "d"}, "title", null));
        JsonArray frames = SyncApi.array(user, "frames");
        frames.add(named(userId, "fr-classic", "Classic"));
        frames.add(named(userId, "fr-modern", "Modern"));
    }

    /** A user's default profile as the server sends it: without an id, nothing set up yet. */
    static JsonObject defaultProfile() {
        JsonObject profile = new JsonObject();
        profile.addProperty("name", "Main");
        profile.add("settings", new JsonObject());
        profile.add("presets", new JsonArray());
        profile.add("dms", new JsonArray());
        profile.add("importers", new JsonArray());
        return profile;
    }

    /** A set-up profile; the default profile has no id. */
    private static JsonObject profile(String id, String name, String background, JsonObject... presets) {
        JsonObject settings = new JsonObject();
        settings.addProperty("defaultCropType", "full");
        settings.addProperty("backgroundType", "box");
        settings.addProperty("defaultBackground", background);
        settings.addProperty("defaultPreset", presets[0].get("id").getAsString());
        settings.add("features", list("cutting"));
        settings.addProperty("showTutorials", true);
        settings.addProperty("lockCameraCapture", true);
        settings.addProperty("blurAmount", 8);
        settings.addProperty("keepOriginalImageInDays", 30);
        JsonObject profile = new JsonObject();
        if (id != null) {
            profile.addProperty("id", id);
        }
        profile.addProperty("name", name);
        profile.addProperty("regex", ".*");
        profile.add("settings", settings);
        JsonArray list = new JsonArray();
        for (JsonObject preset : presets) {
            list.add(preset);
        }
        profile.add("presets", list);
        profile.add("dms", new JsonArray());
        profile.add("importers", new JsonArray());
        return profile;
    }

    private static JsonObject preset(String id, String name, String... targetKeys) {
        JsonObject preset = new JsonObject();
        preset.addProperty("id", id);
        preset.addProperty("name", name);
        preset.addProperty("updatedAt", "2024-01-01T10:00:00.000Z");
        JsonArray targets = new JsonArray();
        for (int i = 0; i < targetKeys.length; i++) {
            JsonObject target = new JsonObject();
            target.addProperty("id", id + "-" + targetKeys[i]);
            target.addProperty("presetId", id);
            target.addProperty("position", i + 1);
            target.addProperty("targetKey", targetKeys[i]);
            target.addProperty("clearType", "exterior");
            target.addProperty("isRequired", true);
            target.addProperty("useFrame", false);
            targets.add(target);
        }
        preset.add("targets", targets);
        return preset;
    }

    private static JsonObject background(String id, String name, String... types) {
        JsonObject fileInfo = new JsonObject();
        fileInfo.addProperty("id", "file-" + id);
        fileInfo.addProperty("filename", id + ".jpg");
        JsonObject file = new JsonObject();
        file.addProperty("parameter", "preview");
        file.addProperty("backgroundId", id);
        file.add("fileInfo", fileInfo);
        JsonArray files = new JsonArray();
        files.add(file);
        JsonObject background = new JsonObject();
        background.addProperty("id", id);
        background.addProperty("name", name);
        background.addProperty("active", true);
        background.add("allowedTypes", list(types));
        background.add("backgroundFiles", files);
        return background;
    }

    private static JsonObject collage(String userId, String id, String name, String[] positions, String requiredText, String optionalText) {
        JsonObject texts = new JsonObject();
        texts.addProperty(requiredText, true);
        if (optionalText != null) {
            texts.addProperty(optionalText, false);
        }
        JsonObject collage = named(userId, id, name);
        collage.addProperty("type", "collage");
        collage.add("positionKeys", list(positions));
        collage.add("textKeys", texts);
        return collage;
    }

    private static JsonObject named(String userId, String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("userId", userId);
        item.addProperty("name", name);
        return item;
    }

    private static JsonArray list(String... values) {
        JsonArray list = new JsonArray();
        for (String value : values) {
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    /** The profile the request names in "profileId"; without one, the user's first profile (the default one). */
    private JsonObject profile(JsonObject user, RecordedRequest request) {
        String id = request.getRequestUrl().queryParameter("profileId");
        JsonArray profiles = SyncApi.array(user, "profiles");
        return id == null ? profiles.get(0).getAsJsonObject() : find(profiles, id, "No profile " + id);
    }

    private static JsonObject find(JsonArray items, String id, String missing) {
        for (JsonElement item : items) {
            if (id.equals(ApiServer.string(item.getAsJsonObject(), "id"))) {
                return item.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(missing);
    }

    private JsonObject body(RecordedRequest request) {
        return server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
    }

    private MockResponse patchSettings(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject settings = body(request);
        profile(user, request).add("settings", settings);
        return server.json(settings);
    }

    /**
     * Assigns the collage to the preset with a target position for each of its positions and a
     * value for each required text; answers with the collage's preset.
     */
    private MockResponse assignCollage(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject collage = find(SyncApi.array(user, "collages"), path.group(1), "No collage " + path.group(1)).deepCopy();
        JsonObject params = body(request);
        JsonObject preset = find(profile(user, request).getAsJsonArray("presets"), params.get("presetId").getAsString(), "No preset");
        JsonObject positions = params.getAsJsonObject("positions");
        JsonObject texts = params.getAsJsonObject("texts");
        for (JsonElement key : collage.getAsJsonArray("positionKeys")) {
            if (!positions.has(key.getAsString()) || positions.get(key.getAsString()).getAsInt() <= 0) {
                return ApiServer.status(400).setBody("{\"error\":\"No target for position " + key.getAsString() + "\"}");
            }
        }
        for (Map.Entry<String, JsonElement> text : collage.getAsJsonObject("textKeys").entrySet()) {
            if (text.getValue().getAsBoolean() && (!texts.has(text.getKey()) || texts.get(text.getKey()).getAsString().isEmpty())) {
                return ApiServer.status(400).setBody("{\"error\":\"Required text " + text.getKey() + " is missing\"}");
            }
        }
        JsonObject collagePreset = new JsonObject();
        collagePreset.addProperty("id", preset.get("id").getAsString() + "-" + collage.get("id").getAsString());
        collagePreset.addProperty("collageId", collage.get("id").getAsString());
        collagePreset.addProperty("presetId", preset.get("id").getAsString());
        collagePreset.add("positions", positions);
        collagePreset.add("texts", texts);
        collage.add("collagePresets", collagePreset);
        preset.add("collage", collage);
        JsonArray answer = new JsonArray();
        answer.add(collagePreset);
        return server.json(answer);
    }

    private MockResponse assignFrame(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject frame = find(SyncApi.array(user, "frames"), path.group(1), "No frame " + path.group(1));
        String presetId = body(request).get("presetId").getAsString();
        find(profile(user, request).getAsJsonArray("presets"), presetId, "No preset " + presetId).add("frame", frame.deepCopy());
        return server.json(new JsonObject());
    }

    /** Takes the collage or frame (kind) with this id off the preset. */
    private MockResponse unassign(JsonObject user, RecordedRequest request, String presetId, String kind, String id) {
        JsonObject preset = find(profile(user, request).getAsJsonArray("presets"), presetId, "No preset " + presetId);
        if (!preset.has(kind) || !id.equals(preset.getAsJsonObject(kind).get("id").getAsString())) {
            return ApiServer.status(404);
        }
        preset.remove(kind);
        return server.json(new JsonObject());
    }

    /** Makes one target of the preset, or each, use the preset's frame or not. */
    private MockResponse useFrame(Matcher path, RecordedRequest request, JsonObject user) throws IOException {
        JsonObject preset = find(profile(user, request).getAsJsonArray("presets"), path.group(1), "No preset " + path.group(1));
        boolean useFrame = body(request).get("useFrame").getAsBoolean();
        JsonObject changed = new JsonObject();
        for (JsonElement target : preset.getAsJsonArray("targets")) {
            if (path.group(2) == null || path.group(2).equals(target.getAsJsonObject().get("id").getAsString())) {
                target.getAsJsonObject().addProperty("useFrame", useFrame);
                changed = target.getAsJsonObject();
            }
        }
        return server.json(path.group(2) == null ? new JsonObject() : changed);
    }
}
