/*
 * One DmsApi per server owns the catalogue, and install registers its routes. The connections
 * themselves live inside the user JsonObject, on each profile's "dms" array, which connections
 * picks by the profileId query parameter. A connection holds a deep copy of its catalogue entry,
 * so the VINs that upload appends go to that copy's "vehicles" and never to the catalogue.
 * Connecting again to the same DMS on a profile replaces the old connection. uploadAll answers 200
 * when at least one single upload returned 200, and 404 otherwise. Each upload sends its
 * vehicle.uploaded event straight away, and only when a push target is set.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The DMS ("interfaces") a dealer connects: the catalogue, each user's connections (UserDms) on
 * the "dms" list of the profile they belong to, as the sync serves them (the default profile has
 * no id: the app sends it as none), the locations the connected DMS report, and
 * vehicle uploads: an uploaded vehicle's VIN joins its DMS's "vehicles" and the server tells the
 * app with the vehicle.uploaded push. A connection needs every field the DMS requires.
 */
final class DmsApi {
    private final ApiServer server;
    /** The DMS every user can connect (network.model.dms.Dms), each with the "locations" it has. */
    private final JsonArray catalogue = new JsonArray();

    private DmsApi(ApiServer server) {
        this.server = server;
        catalogue.add(entry("dms-autoline", "Autoline", "Dealer management by Autoline",
                new String[]{"upload", "locations", "check-vehicle"}, "username:text:User name", "password:password:Password"));
        catalogue.add(entry("dms-incadea", "Incadea", "Incadea interface", new String[]{"upload"}, "apiKey:text:API key"));
        JsonArray locations = new JsonArray();
        locations.add(location(11, "Berlin"));
        locations.add(location(12, "Munich"));
        catalogue.get(0).getAsJsonObject().add("locations", locations);
    }

    static void install(ApiServer server) {
        DmsApi api = new DmsApi(server);
        String dms = "v2/users/[^/]+/dms";
        server.route("GET", "v2/dms", false, (path, request, user) -> server.json(api.catalogue));
        server.route("GET", dms, false, (path, request, user) -> server.json(connections(user, request, "dms")));
        server.route("POST", dms, false, api::connect);
        server.route("PATCH", dms + "/([^/]+)", false, api::patch);
        server.route("DELETE", dms + "/([^/]+)", false, (path, request, user) -> disconnect(server, user, request, "dms", "dmsId", path.group(1)));
        server.route("GET", "v2/users/[^/]+/dms-functions/locations", false, api::locations);
        server.route("POST", dms + "/([^/]+)/upload-vehicle/([^/]+)", false, (path, request, user) ->
                api.answer(api.upload(user, path.group(1), path.group(2))));
        server.route("POST", "v2/clients/[^/]+/dms/([^/]+)/upload-vehicles", false, (path, request, user) ->
                api.uploadAll(user, path.group(1), request));
        server.route("POST", "v2/users/[^/]+/dms-functions/upload-vehicles", false, (path, request, user) ->
                api.uploadAll(user, null, request));
    }

    /** A catalogue entry (a Dms or an Importer) with its required fields, "name:type:English label". */
    static JsonObject entry(String id, String name, String description, String[] supports, String... fields) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("name", name);
        entry.addProperty("description", description);
        entry.addProperty("module", id);
        entry.addProperty("available", true);
        JsonArray list = new JsonArray();
        for (String support : supports) {
            list.add(support);
        }
        entry.add("supports", list);
        entry.add("requiredFields", fields(fields));
        return entry;
    }

    private static JsonArray fields(String... fields) {
        JsonArray list = new JsonArray();
        for (String field : fields) {
            String[] parts = field.split(":");
            JsonObject label = new JsonObject();
            label.addProperty("en", parts[2]);
            JsonObject item = new JsonObject();
            item.addProperty("name", parts[0]);
            item.addProperty("type", parts[1]);
            item.add("label", label);
            list.add(item);
        }
        return list;
    }

    private static JsonObject location(int id, String name) {
        JsonObject location = new JsonObject();
        location.addProperty("id", id);
        location.addProperty("name", name);
        return location;
    }

    /**
     * The user's connections of that kind for the request's profile (without one, the default
     * profile, which has no id); unknown profiles have none to change.
     */
    static JsonArray connections(JsonObject user, RecordedRequest request, String kind) {
        String profileId = request.getRequestUrl().queryParameter("profileId");
        for (JsonElement profile : SyncApi.array(user, "profiles")) {
            if (Objects.equals(profileId, ApiServer.string(profile.getAsJsonObject(), "id"))) {
                return SyncApi.array(profile.getAsJsonObject(), kind);
            }
        }
        return new JsonArray();
    }

    /** Every connection of that kind the user has, on any profile. */
    static List<JsonObject> allConnections(JsonObject user, String kind) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement item : SyncApi.array(user, kind)) {
            all.add(item.getAsJsonObject());
        }
        for (JsonElement profile : SyncApi.array(user, "profiles")) {
            for (JsonElement item : SyncApi.array(profile.getAsJsonObject(), kind)) {
                all.add(item.getAsJsonObject());
            }
        }
        return all;
    }

    static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement item : list) {
            if (value != null && value.equals(ApiServer.string(item.getAsJsonObject(), key))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the credentials fill in every field the catalogue entry requires. */
    static boolean complete(JsonObject entry, JsonObject credentials) {
        for (JsonElement field : entry.getAsJsonArray("requiredFields")) {
            String value = ApiServer.string(credentials, ApiServer.string(field.getAsJsonObject(), "name"));
            if (value == null || value.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private synchronized MockResponse connect(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject body = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        JsonObject dms = find(catalogue, "id", ApiServer.string(body, "dmsId"));
        if (dms == null) {
            return ApiServer.status(404);
        }
        if (!complete(dms, body.getAsJsonObject("credentials"))) {
            return ApiServer.status(400);
        }
        JsonObject connection = new JsonObject();
        connection.addProperty("dmsId", dms.get("id").getAsString());
        connection.addProperty("userId", user.get("id").getAsString());
        connection.addProperty("profileId", request.getRequestUrl().queryParameter("profileId"));
        connection.addProperty("clientId", ApiServer.string(user.getAsJsonObject("client"), "id"));
        connection.addProperty("autoUpload", false);
        connection.add("settings", new JsonObject());
        connection.add("dms", dms.deepCopy());
        JsonArray connections = connections(user, request, "dms");
        connections.remove(find(connections, "dmsId", dms.get("id").getAsString()));
        connections.add(connection);
        return server.json(connection);
    }

    private synchronized MockResponse patch(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject connection = find(connections(user, request, "dms"), "dmsId", path.group(1));
        if (connection == null) {
            return ApiServer.status(404);
        }
        JsonObject body = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        connection.add("autoUpload", body.get("autoUpload"));
        if (body.has("settings")) {
            connection.add("settings", body.get("settings"));
        }
        return server.json(connection);
    }

    /** The locations of the user's DMS that have locations. */
    private synchronized MockResponse locations(Matcher path, RecordedRequest request, JsonObject user) {
        JsonArray locations = new JsonArray();
        for (JsonObject connection : allConnections(user, "dms")) {
            JsonElement list = connection.getAsJsonObject("dms").get("locations");
            for (JsonElement location : list == null ? new JsonArray() : list.getAsJsonArray()) {
                if (!locations.contains(location)) {
                    locations.add(location);
                }
            }
        }
        return server.json(locations);
    }

    /** Removes the user's connection of the request's profile. */
    static synchronized MockResponse disconnect(ApiServer server, JsonObject user, RecordedRequest request, String kind, String key, String id) {
        JsonArray connections = connections(user, request, kind);
        JsonObject connection = find(connections, key, id);
        return connection != null && connections.remove(connection) ? server.json(new JsonObject()) : ApiServer.status(404);
    }

    private MockResponse answer(int code) {
        return code == 200 ? server.json(new JsonObject()) : ApiServer.status(code);
    }

    /** Sends the vehicle to the user's DMS of that id; the HTTP status. */
    private synchronized int upload(JsonObject user, String dmsId, String vehicleId) {
        JsonObject connection = find(allConnections(user, "dms"), "dmsId", dmsId);
        JsonObject vehicle = vehicle(user, vehicleId);
        if (connection == null || vehicle == null) {
            return 404;
        }
        if (!SyncApi.array(connection.getAsJsonObject("dms"), "supports").contains(new JsonPrimitive("upload"))) {
            return 422;
        }
        JsonArray vins = SyncApi.array(connection.getAsJsonObject("dms"), "vehicles");
        JsonElement vin = vehicle.getAsJsonObject("vehicleInfo").get("vin");
        if (!vins.contains(vin)) {
            vins.add(vin);
        }
        Map<String, String> event = new HashMap<>();
        event.put("event", "vehicle.uploaded");
        event.put("userId", user.get("id").getAsString());
        event.put("vehicleId", vehicleId);
        event.put("dmsId", dmsId);
        event.put("status", "200");
        PushDelivery push = server.pipeline.push;
        if (push != null) {
            push.send(event);
        }
        return 200;
    }

    /** Sends the body's vehicles to the DMS of that id, or without one to each DMS the user uploads to. */
    private synchronized MockResponse uploadAll(JsonObject user, String dmsId, RecordedRequest request) {
        JsonArray vehicleIds = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class).getAsJsonArray("vehicleIds");
        int code = 404;
        for (JsonObject connection : allConnections(user, "dms")) {
            String id = connection.get("dmsId").getAsString();
            if (dmsId == null || dmsId.equals(id)) {
                for (JsonElement vehicleId : vehicleIds) {
                    code = upload(user, id, vehicleId.getAsString()) == 200 ? 200 : code;
                }
            }
        }
        return answer(code);
    }

    static JsonObject vehicle(JsonObject user, String vehicleId) {
        return find(SyncApi.array(user, "vehicles"), "vehicleId", vehicleId);
    }
}
