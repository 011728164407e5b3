/*
 * One ImportersApi per server holds the catalogue, the test-filled photos by VIN, and the imported
 * files that the imports/ route serves. The connections sit on each profile's "importers" array,
 * handled by DmsApi's shared helpers. Only the non-password fields are copied into a connection's
 * settings. importImages pairs the i-th photo with the i-th target of the vehicle's preset, taken
 * in position order. For example, 3 photos and 2 targets give 2 images. Each image goes into the
 * vehicle's "files" right away. The events are built under the lock, then sent together 300 ms
 * later on one daemon thread, and the last of them is always vehicle.images.imported.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The importers that bring a vehicle's photos in from a dealer's other systems: the catalogue,
 * each user's connections (UserImporter) on the "importers" list of their profile as the sync
 * serves them (the default profile's, which has no id, when the app names none), and the import itself: the photos
 * the external system holds for the vehicle's VIN become the vehicle's images, one per position of
 * its preset; a moment after the request, as the external system answers, each is told to the app
 * with the image.imported push and the end with vehicle.images.imported (status 200, or 404 when
 * the system has none). A connection needs every
 * field the importer requires; the fields that are not passwords are kept as its settings.
 */
public final class ImportersApi {
    private final ApiServer server;
    private final JsonArray catalogue = new JsonArray();
    /** The photos the external systems hold, by VIN, in the order of the preset's positions. */
    public final Map<String, List<byte[]>> photos = new ConcurrentHashMap<>();
    /** Imported images by name, served at imports/{name}. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final ScheduledExecutorService external = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    private ImportersApi(ApiServer server) {
        this.server = server;
        catalogue.add(DmsApi.entry("importer-stock", "Stock photos", "Stock photos", new String[0], "username:text:User name", "password:password:Password"));
        catalogue.add(DmsApi.entry("importer-portal", "Dealer portal", "Dealer portal", new String[0], "dealerCode:text:Dealer code"));
    }

    static ImportersApi install(ApiServer server) {
        ImportersApi api = new ImportersApi(server);
        String importers = "v2/users/[^/]+/importers";
        server.route("GET", "v2/importers", false, (path, request, user) -> server.json(api.catalogue));
        server.route("GET", importers, false, (path, request, user) -> server.json(DmsApi.connections(user, request, "importers")));
        server.route("POST", importers, false, api::connect);
        server.route("PATCH", importers + "/([^/]+)", false, api::update);
        server.route("DELETE", importers + "/([^/]+)", false, (path, request, user) ->
                DmsApi.disconnect(server, user, request, "importers", "importerId", path.group(1)));
        server.route("POST", importers + "/([^/]+)/import-vehicle-images/([^/]+)", false, api::importImages);
        server.route("GET", "imports/(.+)", true, (path, request, user) -> {
            byte[] file = api.files.get(path.group(1));
            return file == null ? ApiServer.status(404) : new MockResponse().setBody(new Buffer().write(file));
        });
        return api;
    }

    private synchronized MockResponse connect(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject body = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        JsonObject importer = DmsApi.find(catalogue, "id", ApiServer.string(body, "importerId"));
        if (importer == null) {
            return ApiServer.status(404);
        }
        JsonObject credentials = body.getAsJsonObject("credentials");
        if (!DmsApi.complete(importer, credentials)) {
            return ApiServer.status(400);
        }
        JsonObject settings = new JsonObject();
        for (JsonElement field : importer.getAsJsonArray("requiredFields")) {
            if (!"password".equals(ApiServer.string(field.getAsJsonObject(), "type"))) {
                String name = field.getAsJsonObject().get("name").getAsString();
                settings.add(name, credentials.get(name));
            }
        }
        JsonObject connection = new JsonObject();
        connection.addProperty("importerId", importer.get("id").getAsString());
        connection.addProperty("profileId", request.getRequestUrl().queryParameter("profileId"));
        connection.addProperty("userId", user.get("id").getAsString());
        connection.add("settings", settings);
        connection.addProperty("autoImport", false);
        connection.add("importer", importer.deepCopy());
        JsonArray connections = DmsApi.connections(user, request, "importers");
        connections.remove(DmsApi.find(connections, "importerId", importer.get("id").getAsString()));
        connections.add(connection);
        return server.json(connection);
    }

    private synchronized MockResponse update(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject connection = DmsApi.find(DmsApi.connections(user, request, "importers"), "importerId", path.group(1));
        if (connection == null) {
            return ApiServer.status(404);
        }
        JsonObject body = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        connection.add("autoImport", body.get("autoImport"));
        return server.json(connection);
    }

    /** Imports the external system's photos of the vehicle's VIN; the result follows by push. */
    private synchronized MockResponse importImages(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject connection = DmsApi.find(DmsApi.allConnections(user, "importers"), "importerId", path.group(1));
        JsonObject vehicle = DmsApi.vehicle(user, path.group(2));
        if (connection == null || vehicle == null) {
            return ApiServer.status(404);
        }
        JsonObject info = vehicle.getAsJsonObject("vehicleInfo");
        String presetId = ApiServer.string(info, "presetId");
        List<byte[]> found = photos.getOrDefault(ApiServer.string(info, "vin"), new ArrayList<>());
        List<JsonObject> targets = targets(user.get("profiles"), presetId);
        List<Map<String, String>> events = new ArrayList<>();
        for (int i = 0; i < Math.min(found.size(), targets.size()); i++) {
            JsonObject image = image(request, vehicle, targets.get(i), found.get(i));
            Map<String, String> event = event(user, vehicle, "image.imported");
            event.put("type", ApiServer.string(image, "type"));
            event.put("presetId", presetId);
            event.put("presetTargetId", image.get("presetTargetId").getAsString());
            event.put("imageId", image.get("id").getAsString());
            event.put("position", image.get("position").getAsString());
            event.put("path", image.getAsJsonObject("originalFile").get("path").getAsString());
            events.add(event);
        }
        Map<String, String> end = event(user, vehicle, "vehicle.images.imported");
        end.put("importerId", path.group(1));
        end.put("vin", ApiServer.string(info, "vin"));
        end.put("status", found.isEmpty() ? "404" : "200");
        if (found.isEmpty()) {
            end.put("error", "{\"code\":404,\"message\":\"No images for this VIN\"}");
        }
        events.add(end);
        external.schedule(() -> events.forEach(this::send), 300, TimeUnit.MILLISECONDS);
        JsonObject answer = new JsonObject();
        answer.addProperty("vehicleId", vehicle.get("vehicleId").getAsString());
        answer.addProperty("importerId", path.group(1));
        answer.addProperty("profileId", ApiServer.string(connection, "profileId"));
        answer.add("user", server.publicUser(user));
        return server.json(answer);
    }

    /** The imported photo as the vehicle's image of the target, kept for download. */
    private JsonObject image(RecordedRequest request, JsonObject vehicle, JsonObject target, byte[] bytes) {
        String id = UUID.randomUUID().toString();
        String name = id + ".jpg";
        files.put(name, bytes);
        JsonObject file = new JsonObject();
        file.addProperty("imageId", id);
        file.addProperty("type", "original");
        file.addProperty("filename", name);
        file.addProperty("path", request.getRequestUrl().resolve("/imports/" + name).toString());
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("userId", vehicle.get("userId").getAsString());
        image.addProperty("vehicleId", vehicle.get("vehicleId").getAsString());
        image.addProperty("presetTargetId", target.get("id").getAsString());
        image.addProperty("targetId", target.get("id").getAsString());
        image.addProperty("position", target.get("position").getAsInt());
        image.addProperty("type", ApiServer.string(target, "clearType"));
        image.addProperty("name", name);
        image.addProperty("status", "uploaded");
        image.add("originalFile", file);
        vehicle.getAsJsonArray("files").add(image);
        return image;
    }

    private static Map<String, String> event(JsonObject user, JsonObject vehicle, String name) {
        Map<String, String> event = new HashMap<>();
        event.put("event", name);
        event.put("userId", user.get("id").getAsString());
        event.put("vehicleId", vehicle.get("vehicleId").getAsString());
        return event;
    }

    private void send(Map<String, String> event) {
        PushDelivery push = server.pipeline.push;
        if (push != null) {
            push.send(event);
        }
    }

    /** The targets of the preset of that id among the profiles' presets, by position. */
    private static List<JsonObject> targets(JsonElement element, String presetId) {
        List<JsonObject> targets = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                targets.addAll(targets(item, presetId));
            }
        } else if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (presetId != null && presetId.equals(ApiServer.string(object, "id")) && object.has("targets")) {
                object.getAsJsonArray("targets").forEach(target -> targets.add(target.getAsJsonObject()));
                targets.sort(Comparator.comparingInt(target -> target.get("position").getAsInt()));
                return targets;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                targets.addAll(targets(entry.getValue(), presetId));
            }
        }
        return targets;
    }
}
