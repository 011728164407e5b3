package standin;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The devices each user registers for the server's push events (the user's "devices"): the
 * device's push token and build info, as the app posts them, with the id the server gives.
 */
final class DevicesApi {
    private DevicesApi() {
    }

    static void install(ApiServer server) {
        server.route("POST", "v1/devices", false, (path, request, user) -> {
            JsonObject device = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
            device.addProperty("id", UUID.randomUUID().toString());
            device.addProperty("userId", user.get("id").getAsString());
            synchronized (user) {
                SyncApi.array(user, "devices").add(device);
            }
            return server.json(device);
        });
    }
}
