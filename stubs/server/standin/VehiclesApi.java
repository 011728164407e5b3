package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Each user's vehicles (user "vehicles", as PipelineApi adds and keeps them), listed page by page
 * newest first, changed and deleted; the ids deleted and when (user "deletedVehicles"); and the
 * vehicles waiting in the user's DMS (user "dmsNewVehicles", their VINs), counted and brought in
 * by a sync.
 */
public class VehiclesApi {
    private final ApiServer server;

    private VehiclesApi(ApiServer server) {
        this.server = server;
    }

    static VehiclesApi install(ApiServer server) {
        VehiclesApi api = new VehiclesApi(server);
        server.route("GET", "v1/users/[^/]+/vehicles", false, api::list);
        server.route("PATCH", "v1/users/[^/]+/vehicles/([^/]+)", false, api::patch);
        server.route("DELETE", "v1/users/[^/]+/vehicles", false, api::delete);
        server.route("GET", "v1/users/[^/]+/deleted-vehicles/([^/]+)", false, api::deletedSince);
        server.route("GET", "v2/users/[^/]+/dms-functions/new-vehicle-count", false, (path, request, user) -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", SyncApi.array(user, "dmsNewVehicles").size());
            return server.json(count);
        });
        server.route("POST", "v2/users/[^/]+/dms-functions/sync", false, api::syncDms);
        return api;
    }

    /** Deletes the user's vehicles of those ids (as another device of the user would), noting when. */
    public synchronized JsonArray deleteVehicles(JsonObject user, JsonArray ids) {
        JsonArray vehicles = SyncApi.array(user, "vehicles");
        JsonArray deleted = new JsonArray();
        for (int i = vehicles.size() - 1; i >= 0; i--) {
            JsonElement id = vehicles.get(i).getAsJsonObject().get("vehicleId");
            if (ids.contains(id)) {
                vehicles.remove(i);
                deleted.add(id);
                JsonObject record = new JsonObject();
                record.add("id", id);
                record.addProperty("deletedAt", System.currentTimeMillis());
                SyncApi.array(user, "deletedVehicles").add(record);
            }
        }
        return deleted;
    }

    /** The user's vehicle of that id, or null. */
    public synchronized JsonObject vehicle(JsonObject user, String vehicleId) {
        for (JsonElement vehicle : SyncApi.array(user, "vehicles")) {
            if (vehicleId.equals(ApiServer.string(vehicle.getAsJsonObject(), "vehicleId"))) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized MockResponse list(Matcher path, RecordedRequest request, JsonObject user) {
        int page = Integer.parseInt(request.getHeader("page"));
        int limit = Integer.parseInt(request.getHeader("limit"));
        List<String> vins = request.getRequestUrl().queryParameterValues("vin[]");
        boolean exact = Boolean.parseBoolean(request.getRequestUrl().queryParameter("exact"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : SyncApi.array(user, "vehicles")) {
            String vin = element.getAsJsonObject().getAsJsonObject("vehicleInfo").get("vin").getAsString();
            if (vins.isEmpty() || vins.stream().anyMatch(wanted -> exact ? vin.equals(wanted) : vin.contains(wanted))) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing(VehiclesApi::createdAt).reversed());
        JsonArray results = new JsonArray();
        found.stream().skip((long) (page - 1) * limit).limit(limit).forEach(results::add);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return server.json(answer);
    }

    /** Sets the given fields of the vehicle's info (the VIN, say). */
    private synchronized MockResponse patch(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject vehicle = vehicle(user, path.group(1));
        if (vehicle == null) {
            return ApiServer.status(404);
        }
        JsonObject fields = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            vehicle.getAsJsonObject("vehicleInfo").add(field.getKey(), field.getValue());
        }
        return server.json(vehicle);
    }

    private MockResponse delete(Matcher path, RecordedRequest request, JsonObject user) {
        JsonArray ids = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class).getAsJsonArray("vehicleIds");
        JsonObject answer = new JsonObject();
        answer.add("deleted", deleteVehicles(user, ids));
        return server.json(answer);
    }

    /** The ids of the vehicles deleted at or after the time (UTC, to the second). */
    private synchronized MockResponse deletedSince(Matcher path, RecordedRequest request, JsonObject user) {
        long since;
        try {
            since = utc("yyyy-MM-dd'T'HH:mm:ss").parse(path.group(1)).getTime();
        } catch (ParseException e) {
            return ApiServer.status(400);
        }
        JsonArray ids = new JsonArray();
        for (JsonElement record : SyncApi.array(user, "deletedVehicles")) {
            if (record.getAsJsonObject().get("deletedAt").getAsLong() >= since) {
                ids.add(record.getAsJsonObject().get("id"));
            }
        }
        return server.json(ids);
    }

    /** Brings the vehicles waiting in the DMS in as the user's vehicles; answers their infos. */
    private synchronized MockResponse syncDms(Matcher path, RecordedRequest request, JsonObject user) {
        JsonArray waiting = SyncApi.array(user, "dmsNewVehicles");
        JsonArray infos = new JsonArray();
        for (JsonElement vin : waiting) {
            infos.add(server.pipeline.addVehicle(user, vin.getAsString(), null).get("vehicleInfo"));
        }
        user.add("dmsNewVehicles", new JsonArray());
        return server.json(infos);
    }

    private static Instant createdAt(JsonObject vehicle) {
        String createdAt = ApiServer.string(vehicle, "createdAt");
        return createdAt == null ? Instant.EPOCH : Instant.parse(createdAt);
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
