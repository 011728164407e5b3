package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The photo pipeline: each user's vehicles as the app reads them (user "vehicles", the images
 * under each vehicle's "files"), image (and video) upload, list and delete, and processing (VehiclesApi
 * deletes vehicles).
 * Processing renders an uploaded image; the rendered copy is the uploaded bytes themselves,
 * served for download at images/{name}, and an empty upload can't be rendered and fails. The
 * renderer runs a moment after the process request is answered, and when it ends the server
 * raises the push events the app handles.
 */
public class PipelineApi {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]+)\"");

    private final ApiServer server;
    /** Uploaded and rendered images by name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Where the server's push events go; none are sent while it is null. */
    public volatile PushDelivery push;
    private final ScheduledExecutorService renderer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    private PipelineApi(ApiServer server) {
        this.server = server;
    }

    static PipelineApi install(ApiServer server) {
        PipelineApi api = new PipelineApi(server);
        String vehicle = "v1/users/[^/]+/vehicles/([^/]+)";
        server.route("GET", vehicle, false, api::getVehicle);
        server.route("GET", vehicle + "/images", false, api::getImages);
        server.route("POST", vehicle + "/images", false, api::upload);
        server.route("DELETE", vehicle + "/images", false, api::deleteImages);
        server.route("PATCH", "v2/users/[^/]+/vehicles/([^/]+)/process", false, api::processVehicle);
        server.route("PATCH", "v2/users/[^/]+/images/([^/]+)/process", false, api::processImage);
        server.route("GET", "images/(.+)", true, (path, request, user) -> {
            byte[] file = api.files.get(path.group(1));
            return file == null ? ApiServer.status(404) : new MockResponse().setBody(new Buffer().write(file));
        });
        return api;
    }

    /** Adds a vehicle to the user's, created now, photographed along the given preset. */
    public synchronized JsonObject addVehicle(JsonObject user, String vin, String presetId) {
        JsonObject info = new JsonObject();
        info.addProperty("id", UUID.randomUUID().toString());
        info.addProperty("vin", vin);
        info.addProperty("presetId", presetId);
        info.addProperty("status", "unprocessed");
        info.addProperty("importStatus", "not_imported");
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleId", info.get("id").getAsString());
        vehicle.addProperty("userId", user.get("id").getAsString());
        vehicle.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        vehicle.add("vehicleInfo", info);
        vehicle.add("files", new JsonArray());
        array(user, "vehicles").add(vehicle);
        return vehicle;
    }

    /** The images the server holds for the vehicle. */
    public synchronized JsonArray images(JsonObject user, String vehicleId) {
        JsonObject vehicle = vehicle(user, vehicleId);
        return vehicle == null ? new JsonArray() : vehicle.getAsJsonArray("files").deepCopy();
    }

    /** The bytes served at a download address the server handed out. */
    public byte[] file(String url) {
        return files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    private synchronized MockResponse getVehicle(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject vehicle = vehicle(user, path.group(1));
        return vehicle == null ? ApiServer.status(404) : server.json(vehicle);
    }

    private synchronized MockResponse getImages(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject vehicle = vehicle(user, path.group(1));
        return vehicle == null ? ApiServer.status(404) : server.json(vehicle.get("files"));
    }

    private synchronized MockResponse upload(Matcher path, RecordedRequest request, JsonObject user) throws IOException {
        JsonObject vehicle = vehicle(user, path.group(1));
        if (vehicle == null) {
            return ApiServer.status(404);
        }
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                Matcher name = PART_NAME.matcher(part.headers().get("Content-Disposition"));
                if (name.find()) {
                    parts.put(name.group(1), part.body().readByteArray());
                }
            }
        }
        String targetId = new String(parts.get("presetTargetId"), StandardCharsets.UTF_8);
        String fileName = new String(parts.get("fileName"), StandardCharsets.UTF_8);
        JsonObject target = target(user.get("profiles"), targetId);
        JsonObject image = new JsonObject();
        String id = UUID.randomUUID().toString();
        image.addProperty("id", id);
        image.addProperty("userId", user.get("id").getAsString());
        image.addProperty("vehicleId", vehicle.get("vehicleId").getAsString());
        image.addProperty("presetTargetId", targetId);
        image.addProperty("targetId", targetId);
        image.addProperty("position", target == null ? -1 : target.get("position").getAsInt());
        image.addProperty("type", ApiServer.string(target, "clearType"));
        image.addProperty("name", fileName);
        image.addProperty("status", "uploaded");
        image.add("originalFile", store(request, id, "original", fileName, parts.containsKey("video") ? parts.get("video") : parts.get("image")));
        vehicle.getAsJsonArray("files").add(image);
        return server.json(image);
    }

    private synchronized MockResponse deleteImages(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject vehicle = vehicle(user, path.group(1));
        if (vehicle == null) {
            return ApiServer.status(404);
        }
        JsonArray ids = server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class).getAsJsonArray("imageIds");
        JsonArray images = vehicle.getAsJsonArray("files");
        for (int i = images.size() - 1; i >= 0; i--) {
            if (ids.contains(images.get(i).getAsJsonObject().get("id"))) {
                images.remove(i);
            }
        }
        return server.json(new JsonObject());
    }

    /** Renders the vehicle's uploaded images, or with force all of its images. */
    private synchronized MockResponse processVehicle(Matcher path, RecordedRequest request, JsonObject user) {
        JsonObject vehicle = vehicle(user, path.group(1));
        if (vehicle == null) {
            return ApiServer.status(404);
        }
        boolean force = Boolean.parseBoolean(request.getRequestUrl().queryParameter("force"));
        List<JsonObject> pending = new ArrayList<>();
        for (JsonElement image : vehicle.getAsJsonArray("files")) {
            if (force || "uploaded".equals(ApiServer.string(image.getAsJsonObject(), "status"))) {
                pending.add(image.getAsJsonObject());
            }
        }
        if (pending.isEmpty()) {
            return ApiServer.status(400);
        }
        renderLater(request, vehicle, pending);
        return server.json(new JsonObject());
    }

    private synchronized MockResponse processImage(Matcher path, RecordedRequest request, JsonObject user) {
        for (JsonElement vehicle : array(user, "vehicles")) {
            for (JsonElement image : vehicle.getAsJsonObject().getAsJsonArray("files")) {
                if (path.group(1).equals(ApiServer.string(image.getAsJsonObject(), "id"))) {
                    renderLater(request, vehicle.getAsJsonObject(), List.of(image.getAsJsonObject()));
                    return server.json(new JsonObject());
                }
            }
        }
        return ApiServer.status(404);
    }

    /** Renders the images a moment after the request is answered, then ends the vehicle's processing. */
    private void renderLater(RecordedRequest request, JsonObject vehicle, List<JsonObject> images) {
        renderer.schedule(() -> {
            synchronized (this) {
                images.forEach(image -> render(request, vehicle, image));
                finish(vehicle);
            }
        }, 300, TimeUnit.MILLISECONDS);
    }

    private void render(RecordedRequest request, JsonObject vehicle, JsonObject image) {
        String id = image.get("id").getAsString();
        byte[] original = file(image.getAsJsonObject("originalFile").get("path").getAsString());
        boolean rendered = original != null && original.length > 0;
        Map<String, String> event = new HashMap<>();
        event.put("event", rendered ? "image.processed" : "image.processingFailed");
        if (rendered) {
            image.add("mainFile", store(request, id, "main", "processed_" + image.get("name").getAsString(), original));
            event.put("path", image.getAsJsonObject("mainFile").get("path").getAsString());
        }
        image.addProperty("status", rendered ? "processed" : "failed");
        event.put("type", ApiServer.string(image, "type"));
        event.put("userId", vehicle.get("userId").getAsString());
        event.put("vehicleId", vehicle.get("vehicleId").getAsString());
        event.put("presetId", vehicle.getAsJsonObject("vehicleInfo").get("presetId").getAsString());
        event.put("presetTargetId", image.get("presetTargetId").getAsString());
        event.put("imageId", id);
        event.put("position", image.get("position").getAsString());
        send(event);
    }

    /** Counts the vehicle's rendered and failed images and tells the app that it is processed. */
    private void finish(JsonObject vehicle) {
        int completed = 0;
        int failed = 0;
        for (JsonElement image : vehicle.getAsJsonArray("files")) {
            String status = ApiServer.string(image.getAsJsonObject(), "status");
            completed += "processed".equals(status) ? 1 : 0;
            failed += "failed".equals(status) ? 1 : 0;
        }
        JsonObject info = vehicle.getAsJsonObject("vehicleInfo");
        info.addProperty("status", failed == 0 ? "completed" : "failed");
        info.addProperty("completedProcessing", completed);
        info.addProperty("failedProcessing", failed);
        Map<String, String> event = new HashMap<>();
        event.put("event", "vehicle.processed");
        event.put("userId", vehicle.get("userId").getAsString());
        event.put("vehicleId", vehicle.get("vehicleId").getAsString());
        event.put("vin", info.get("vin").getAsString());
        event.put("completedProcessing", String.valueOf(completed));
        event.put("failedProcessing", String.valueOf(failed));
        send(event);
    }

    private void send(Map<String, String> event) {
        PushDelivery delivery = push;
        if (delivery != null) {
            delivery.send(event);
        }
    }

    /** Keeps the bytes and describes them as the app's FileInfo, with their download address. */
    private JsonObject store(RecordedRequest request, String imageId, String type, String fileName, byte[] bytes) {
        String name = UUID.randomUUID() + "_" + fileName;
        files.put(name, bytes);
        JsonObject file = new JsonObject();
        file.addProperty("imageId", imageId);
        file.addProperty("type", type);
        file.addProperty("filename", fileName);
        file.addProperty("path", request.getRequestUrl().resolve("/images/" + name).toString());
        return file;
    }

    private JsonObject vehicle(JsonObject user, String vehicleId) {
        for (JsonElement vehicle : array(user, "vehicles")) {
            if (vehicleId.equals(ApiServer.string(vehicle.getAsJsonObject(), "vehicleId"))) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }

    /** The preset target of that id among the user's profiles' presets. */
    private static JsonObject target(JsonElement element, String id) {
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                JsonObject found = target(item, id);
                if (found != null) {
                    return found;
                }
            }
        } else if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (id.equals(ApiServer.string(object, "id")) && object.has("position")) {
                return object;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonObject found = target(entry.getValue(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }
}
