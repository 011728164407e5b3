package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the camera screen asks of the server about a vehicle of the user's (user "vehicles"):
 * changes to its details (e.g. the preset it is photographed along) and the equipment its DMS
 * reports (the vehicle's "equipment", "key:message" entries).
 */
public class CaptureApi {
    private final ApiServer server;

    private CaptureApi(ApiServer server) {
        this.server = server;
    }

    static void install(ApiServer server) {
        CaptureApi api = new CaptureApi(server);
        server.route("PATCH", "v1/users/[^/]+/vehicles/([^/]+)", false, api::patch);
        server.route("GET", "v2/users/[^/]+/dms-functions/vehicle-equipment/([^/]+)", false, api::equipment);
    }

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

    private synchronized MockResponse equipment(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject vehicle = vehicle(user, path.group(1));
        if (vehicle == null) {
            return ApiServer.status(404);
        }
        return server.json(vehicle.has("equipment") ? vehicle.get("equipment") : new JsonArray());
    }

    private static JsonObject vehicle(JsonObject user, String vehicleId) {
        for (JsonElement vehicle : SyncApi.array(user, "vehicles")) {
            if (vehicleId.equals(ApiServer.string(vehicle.getAsJsonObject(), "vehicleId"))) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }
}
