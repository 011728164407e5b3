package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.Year;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Vehicles: each user's vehicles (in the user's record, "vehicles", as PipelineApi keeps and serves
 * them), listed page by page newest first, by VIN, and created (the price of creating a vehicle
 * with the default profile's features is taken from a prepaid client's credits), changed and
 * deleted; the ids deleted and when (user "deletedVehicles"); the vehicles waiting in the user's
 * DMS (user "dmsNewVehicles", their VINs), counted and brought in by a sync; the body types; the check whether the user's DMS know a VIN (each
 * DMS of a profile that supports "check-vehicle" knows the VINs in its "vehicles"); and VIN
 * decoding from what a VIN carries: the maker from its WMI, the model year from position 10, the
 * check digit at position 9.
 */
public class VehiclesApi {
    /** The body types the server offers; their pictures are SyncApi's files body-{id}.png. */
    public final JsonArray bodyTypes = new JsonArray();
    /** Makers by WMI (the VIN's first three characters). */
    public final Map<String, String[]> makers = new LinkedHashMap<>();
    /** The images sent with new vehicles, by vehicle id. */
    public final Map<String, byte[]> images = new HashMap<>();

    private final ApiServer server;

    private VehiclesApi(ApiServer server) {
        this.server = server;
        for (String type : new String[]{"Sedan", "Hatchback", "SUV", "Van"}) {
            JsonObject bodyType = new JsonObject();
            bodyType.addProperty("id", type.toLowerCase());
            bodyType.addProperty("name", type);
            bodyTypes.add(bodyType);
        }
        makers.put("1HG", new String[]{"Honda of America Mfg.", "Honda", "United States"});
        makers.put("WDB", new String[]{"Mercedes-Benz AG", "Mercedes-Benz", "Germany"});
        makers.put("WVW", new String[]{"Volkswagen AG", "Volkswagen", "Germany"});
        makers.put("WBA", new String[]{"BMW AG", "BMW", "Germany"});
        makers.put("VF1", new String[]{"Renault", "Renault", "France"});
        makers.put("W0L", new String[]{"Opel Automobile GmbH", "Opel", "Germany"});
    }

    static VehiclesApi install(ApiServer server) {
        VehiclesApi api = new VehiclesApi(server);
        server.route("GET", "v1/users/([^/]+)/vehicles", false, api::list);
        server.route("POST", "v1/users/([^/]+)/vehicles", false, api::create);
        server.route("GET", "v1/vehicleBodyTypes", false, (path, request, user) -> {
            JsonArray types = api.bodyTypes.deepCopy();
            for (JsonElement type : types) {
                type.getAsJsonObject().addProperty("image", server.fileUrl("body-" + ApiServer.string(type.getAsJsonObject(), "id") + ".png"));
            }
            return server.json(types);
        });
        server.route("GET", "v2/users/([^/]+)/dms-functions/check-vehicle/([^/]+)", false, api::checkOnDms);
        server.route("POST", "v1/users/([^/]+)/vin-decode", false, api::decode);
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
    public JsonObject vehicle(JsonObject user, String id) {
        for (JsonElement vehicle : SyncApi.array(user, "vehicles")) {
            if (vehicle.getAsJsonObject().get("vehicleId").getAsString().equals(id)) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }

    private MockResponse list(Matcher path, RecordedRequest request, JsonObject user) {
        HttpUrl url = request.getRequestUrl();
        List<String> vins = url.queryParameterValues("vin[]");
        String query = url.queryParameter("q");
        boolean exact = "true".equals(url.queryParameter("exact"));
        int limit = request.getHeader("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(request.getHeader("limit"));
        int page = request.getHeader("page") == null ? 1 : Integer.parseInt(request.getHeader("page"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : SyncApi.array(user, "vehicles")) {
            String vin = element.getAsJsonObject().getAsJsonObject("vehicleInfo").get("vin").getAsString();
            boolean byVin = vins.isEmpty() || vins.stream().anyMatch(v -> v != null && (exact ? vin.equalsIgnoreCase(v)
                    : vin.toUpperCase().contains(v.toUpperCase())));
            boolean byQuery = query == null || vin.toUpperCase().contains(query.toUpperCase());
            if (byVin && byQuery) {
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

    private MockResponse create(Matcher path, RecordedRequest request, JsonObject user) throws IOException {
        Map<String, String> fields = new HashMap<>();
        byte[] image = null;
        String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceAll(".*name=\"([^\"]*)\".*", "$1");
                if (disposition.contains("filename=")) {
                    image = part.body().readByteArray();
                } else {
                    fields.put(name, part.body().readUtf8());
                }
            }
        }
        String vin = fields.get("vin");
        if (vin == null || vin.trim().isEmpty()) {
            return ApiServer.status(422);
        }
        JsonObject profile = defaultProfile(user);
        JsonArray features = profile == null || !profile.has("settings") || !profile.getAsJsonObject("settings").has("features")
                ? new JsonArray() : profile.getAsJsonObject("settings").getAsJsonArray("features");
        JsonObject client = user.getAsJsonObject("client");
        if (client != null && !"postpaid".equals(ApiServer.string(client, "paymentType"))) {
            float price = price("createVehicle");
            for (JsonElement feature : features) {
                price += price(feature.getAsString());
            }
            float credits = client.get("credits").getAsFloat();
            if (credits < price) {
                return ApiServer.status(403);
            }
            client.addProperty("credits", credits - price);
        }
        JsonObject vehicle = server.pipeline.addVehicle(user, vin, profile == null || !profile.has("settings") ? null
                : ApiServer.string(profile.getAsJsonObject("settings"), "defaultPreset"));
        JsonObject info = vehicle.getAsJsonObject("vehicleInfo");
        info.addProperty("vehicleBodyTypeId", fields.get("vehicleBodyTypeId"));
        info.addProperty("externalId", fields.get("externalId"));
        info.addProperty("dmsId", fields.get("dmsId"));
        info.add("features", features);
        info.addProperty("profileId", profile == null ? null : ApiServer.string(profile, "id"));
        if (fields.containsKey("lat")) {
            JsonObject location = new JsonObject();
            location.addProperty("lat", Double.parseDouble(fields.get("lat")));
            location.addProperty("lng", Double.parseDouble(fields.get("lng")));
            info.add("geoLocation", location);
        }
        if (image != null) {
            images.put(info.get("id").getAsString(), image);
        }
        return server.json(info);
    }

    private JsonObject defaultProfile(JsonObject user) {
        JsonArray profiles = SyncApi.array(user, "profiles");
        return profiles.size() == 0 ? null : profiles.get(0).getAsJsonObject();
    }

    private float price(String feature) {
        for (JsonElement element : server.sync.features) {
            if (feature.equals(ApiServer.string(element.getAsJsonObject(), "name"))) {
                return element.getAsJsonObject().get("price").getAsFloat();
            }
        }
        return 0;
    }

    private MockResponse checkOnDms(Matcher path, RecordedRequest request, JsonObject user) {
        JsonArray answer = new JsonArray();
        for (JsonElement profile : SyncApi.array(user, "profiles")) {
            for (JsonElement connected : SyncApi.array(profile.getAsJsonObject(), "dms")) {
                JsonObject dms = connected.getAsJsonObject().getAsJsonObject("dms");
                if (dms == null || !SyncApi.array(dms, "supports").toString().contains("\"check-vehicle\"")) {
                    continue;
                }
                JsonObject found = new JsonObject();
                found.addProperty("dmsId", ApiServer.string(connected.getAsJsonObject(), "dmsId"));
                found.addProperty("dmsName", ApiServer.string(dms, "name"));
                found.addProperty("foundVehicle", SyncApi.array(dms, "vehicles").toString().contains("\"" + path.group(2) + "\""));
                answer.add(found);
            }
        }
        return server.json(answer);
    }

    private MockResponse decode(Matcher path, RecordedRequest request, JsonObject user) {
        String vin = ApiServer.string(server.gson.fromJson(request.getBody().readUtf8(), JsonObject.class), "vin");
        if (vin == null || !vin.toUpperCase().matches("[A-HJ-NPR-Z0-9]{17}")) {
            return ApiServer.status(422);
        }
        vin = vin.toUpperCase();
        String[] maker = makers.get(vin.substring(0, 3));
        if (maker == null) {
            return ApiServer.status(204);
        }
        JsonObject info = new JsonObject();
        info.addProperty("vin", vin);
        info.addProperty("manufacturer", maker[0]);
        info.addProperty("make", maker[1]);
        info.addProperty("plantCountry", maker[2]);
        info.addProperty("modelYear", modelYear(vin.charAt(9)));
        char check = checkDigit(vin);
        info.addProperty("checkDigit", vin.charAt(8) == check ? String.valueOf(check)
                : vin.charAt(8) + " (not valid: " + check + ")");
        info.addProperty("sequentialNumber", vin.substring(11));
        return server.json(info);
    }

    /** Position 10 names a year of a 30-year cycle: the latest such year up to next year. */
    static int modelYear(char code) {
        int index = "ABCDEFGHJKLMNPRSTVWXY123456789".indexOf(code);
        int year = 1980 + index;
        // Under the VIN standard, North American cars also use position 7 to pick the 30-year
        // cycle: a letter there means 2010 to 2039. This stub ignores position 7 and always takes
        // the latest cycle that fits.
        while (year + 30 <= Year.now().getValue() + 1) {
            year += 30;
        }
        return year;
    }

    /** The check digit: each character's value (letters transliterated) by its position's weight, modulo 11. */
    static char checkDigit(String vin) {
        String weights = "8765432X098765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            int value = Character.isDigit(c) ? c - '0' : (c - 'A') % 9 + 1 + (c >= 'S' ? 1 : 0);
            int weight = weights.charAt(i) == 'X' ? 10 : weights.charAt(i) - '0';
            sum += value * weight;
        }
        int rest = sum % 11;
        return rest == 10 ? 'X' : (char) ('0' + rest);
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
