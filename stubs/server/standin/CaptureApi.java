package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the camera screen asks of the server about a vehicle of the user's (user "vehicles"): the
 * equipment its DMS reports (the vehicle's "equipment", "key:message" entries). Changes to the
 * vehicle's details (e.g. its preset) go through VehiclesApi's PATCH.
 */
public class CaptureApi {
    private final ApiServer server;

    private CaptureApi(ApiServer server) {
        this.server = server;
    }

    static void install(ApiServer server) {
        CaptureApi api = new CaptureApi(server);
        server.route("GET", "v2/users/[^/]+/dms-functions/vehicle-equipment/([^/]+)", false, api::equipment);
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
