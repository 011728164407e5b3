package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the SyneVik chat SDK's servers, reached through the SDK's host setting
 * (com.synevik.sdk.HOST = this server's address): one organization with one application, its
 * customers (each registered through a device), their chats and messages, a small knowledge base,
 * file uploads, the bot gateway, and the socket (SdkSocket) that tells the SDK of agents' replies.
 * The customer's calls carry the access token the auth endpoint hands out; the application's calls
 * carry its id and secret.
 */
public class SdkApi {

    public static final String ORGANIZATION = "demo";
    public static final int APP_ID = 1;
    public static final String SECRET = "app-secret";

    private final ApiServer server;
    public final SdkSocket socket = new SdkSocket();
    /** Customers by id; each holds the user's attributes and its device. */
    public final Map<Integer, JsonObject> customers = new LinkedHashMap<>();
    /** Chats by id; each holds its customer's id and its messages. */
    public final Map<Integer, JsonObject> chats = new LinkedHashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<Integer, Integer> customerByDevice = new HashMap<>();
    private final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    private int nextId = 100;

    private SdkApi(ApiServer server) {
        this.server = server;
    }

    static SdkApi install(ApiServer server) {
        SdkApi api = new SdkApi(server);
        api.seedKnowledgeBase();
        server.route("POST", "new-api/customer/auth", true, api::signIn);
        server.route("PUT", "new-api/customer/auth", true, api::refresh);
        server.route("DELETE", "new-api/customer/auth", true, api::signOut);
        server.route("GET", "api/v2/applications/(\\d+)", true, api::application);
        server.route("GET", "new-api/application/(\\d+)/departments", true, api::departments);
        server.route("POST", "api/v2/devices", true, api::registerDevice);
        server.route("PATCH", "api/v2/devices/(\\d+)", true, api::updateDevice);
        server.route("POST", "api/v2/devices/(\\d+)/events", true, (p, r, u) -> api.customer(r) == null ? ApiServer.status(401) : api.data(new JsonObject()));
        server.route("GET", "api/v2/ping", true, (p, r, u) -> server.json("pong"));
        server.route("GET", "new-api/customer/chat", true, api::searchChats);
        server.route("POST", "new-api/customer/chat", true, api::createChat);
        server.route("GET", "new-api/customer/chat/(\\d+)", true, (p, r, u) -> api.withChat(p, r, chat -> api.data(api.chatView(chat))));
        server.route("PUT", "new-api/customer/chat/(\\d+)", true, api::updateChat);
        server.route("PUT", "new-api/customer/chat/(\\d+)/read", true, api::readChat);
        server.route("GET", "new-api/customer/chat/(\\d+)/messages", true, (p, r, u) -> api.withChat(p, r, chat -> api.data(page(chat.getAsJsonArray("messages"), r))));
        server.route("POST", "new-api/customer/chat/(\\d+)/messages", true, api::sendMessage);
        server.route("GET", "new-api/customer/unread-chats", true, api::unreadChats);
        server.route("GET", "api/sdk/android/knowledgebase", true, api::knowledgeBase);
        server.route("GET", "api/sdk/android/categories/([\\w-]+)", true, api::categories);
        server.route("GET", "api/sdk/android/category/(\\d+)/data/([\\w-]+)", true, api::category);
        server.route("GET", "api/sdk/android/article/(\\d+)/([\\w-]+)", true, api::article);
        server.route("GET", "api/sdk/android/search/([\\w-]+)", true, api::search);
        server.route("GET", "api/sdk/android/parse-link", true, api::parseLink);
        server.route("POST", "api/sdk/android/article/(\\d+)/viewers/([\\w-]+)", true, api::viewArticle);
        // This stub answers any request with a non-empty body with a new random file id and does
        // not check for a public key, unlike the real Uploadcare upload API, which requires the
        // project's public key with each upload.
        server.route("POST", "uploadcare", true, (p, r, u) -> {
            JsonObject file = new JsonObject();
            file.addProperty("file", UUID.randomUUID().toString());
            return r.getBodySize() == 0 ? ApiServer.status(400) : server.json(file);
        });
        server.route("GET", "service-socket\\.io/?", true, (p, r, u) -> api.socket.upgrade());
        return api;
    }

    /** An agent answers in a chat: the message is stored and the customer's socket told of it. */
    public JsonObject agentReply(int chatId, String text) {
        JsonObject chat = chats.get(chatId);
        JsonObject message = message(chat, "agent", text, null);
        chat.addProperty("unreadMessagesCount", chat.get("unreadMessagesCount").getAsInt() + 1);
        int customerId = chat.get("customerId").getAsInt();
        socket.emit("message[" + ORGANIZATION + "][" + customerId + "].added", message);
        JsonObject unread = new JsonObject();
        unread.addProperty("id", chatId);
        unread.addProperty("unreadMessagesCount", chat.get("unreadMessagesCount").getAsInt());
        socket.emit("chat[" + ORGANIZATION + "][" + customerId + "].unreadMessagesCount", unread);
        return message;
    }

    // --- the application and its customers ---

    private MockResponse application(Matcher path, RecordedRequest request, JsonObject ignored) {
        if (!isApplication(request) || Integer.parseInt(path.group(1)) != APP_ID) {
            return ApiServer.status(401);
        }
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", "Demo app");
        attributes.addProperty("secret", SECRET);
        attributes.addProperty("allow_file_attachment", true);
        attributes.addProperty("main_color", "#1E88E5");
        attributes.addProperty("secondary_color", "#FFFFFF");
        attributes.addProperty("chats_enabled", true);
        attributes.addProperty("knowledge_base_enabled", true);
        attributes.addProperty("language", "en");
        JsonObject data = new JsonObject();
        data.addProperty("id", APP_ID);
        data.add("attributes", attributes);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("is_team_online", true);
        answer.addProperty("is_chat_visible", true);
        return server.json(answer);
    }

    private MockResponse departments(Matcher path, RecordedRequest request, JsonObject ignored) {
        if (!isApplication(request)) {
            return ApiServer.status(401);
        }
        JsonObject support = new JsonObject();
        support.addProperty("id", 1);
        support.addProperty("name", "Support");
        JsonObject lists = new JsonObject();
        lists.add("online", array(support));
        lists.add("offline", new JsonArray());
        return data(lists);
    }

    /** The SDK's organization client signs with the application's id and secret. */
    private static boolean isApplication(RecordedRequest request) {
        String authorization = request.getHeader("Authorization");
        return authorization != null && authorization.contains("product=\"" + APP_ID + "\"")
                && authorization.contains("secret=\"" + SECRET + "\"");
    }

    private MockResponse registerDevice(Matcher path, RecordedRequest request, JsonObject ignored) {
        if (!isApplication(request)) {
            return ApiServer.status(401);
        }
        int deviceId = nextId++;
        JsonObject customer = new JsonObject();
        customer.addProperty("id", nextId++);
        customer.addProperty("deviceId", deviceId);
        customers.put(customer.get("id").getAsInt(), customer);
        customerByDevice.put(deviceId, customer.get("id").getAsInt());
        return device(deviceId, customer, request);
    }

    private MockResponse updateDevice(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject customer = customer(request);
        int deviceId = Integer.parseInt(path.group(1));
        if (customer == null || !customerByDevice.containsKey(deviceId)) {
            return ApiServer.status(401);
        }
        return device(deviceId, customers.get(customerByDevice.get(deviceId)), request);
    }

    /** Takes the user's attributes from the device request and answers with the device and its customer. */
    private MockResponse device(int deviceId, JsonObject customer, RecordedRequest request) {
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        JsonObject user = path(body, "data", "relationships", "customer", "data");
        if (user != null) {
            for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
                customer.add(entry.getKey(), entry.getValue());
            }
        }
        JsonObject attributes = customer.deepCopy();
        attributes.remove("deviceId");
        attributes.remove("id");
        JsonObject included = new JsonObject();
        included.addProperty("type", "customers");
        included.addProperty("id", customer.get("id").getAsInt());
        included.add("attributes", attributes);
        JsonObject data = new JsonObject();
        data.addProperty("type", "devices");
        data.addProperty("id", deviceId);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("included", array(included));
        answer.add("customer", customerView(customer));
        return server.json(answer);
    }

    private MockResponse signIn(Matcher path, RecordedRequest request, JsonObject ignored) {
        Map<String, String> form = form(request);
        if (!ORGANIZATION.equals(form.get("organization")) || form.get("device") == null) {
            return ApiServer.status(401);
        }
        Integer customerId = customerByDevice.get(Integer.valueOf(form.get("device")));
        if (customerId == null) {
            customerId = customerFor(form.get("device"));
        }
        return tokens(customerId);
    }

    /** A device signed in before registering: the customer whose id the SDK sends as its device. */
    private Integer customerFor(String device) {
        Integer id = Integer.valueOf(device);
        return customers.containsKey(id) ? id : null;
    }

    private MockResponse refresh(Matcher path, RecordedRequest request, JsonObject ignored) {
        Integer customerId = refreshTokens.remove(form(request).get("refresh_token"));
        return customerId == null ? ApiServer.status(401) : tokens(customerId);
    }

    private MockResponse tokens(Integer customerId) {
        if (customerId == null) {
            return ApiServer.status(401);
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, customerId);
        refreshTokens.put(refresh, customerId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("expires_in", 3600);
        JsonObject answer = new JsonObject();
        answer.add("token", token);
        answer.addProperty("customer_id", String.valueOf(customerId));
        return server.json(answer);
    }

    private MockResponse signOut(Matcher path, RecordedRequest request, JsonObject ignored) {
        String authorization = request.getHeader("Authorization");
        return authorization != null && accessTokens.remove(authorization.replace("Bearer ", "")) != null
                ? new MockResponse() : ApiServer.status(401);
    }

    /** The customer whose access token the request carries, or null. */
    JsonObject customer(RecordedRequest request) {
        String authorization = request.getHeader("Authorization");
        Integer id = authorization == null ? null : accessTokens.get(authorization.replace("Bearer ", ""));
        return id == null ? null : customers.get(id);
    }

    private JsonObject customerView(JsonObject customer) {
        JsonObject view = new JsonObject();
        view.addProperty("id", customer.get("id").getAsInt());
        view.add("name", customer.get("name"));
        view.add("email", customer.get("email"));
        view.add("userId", customer.get("user_id"));
        view.addProperty("deviceId", customer.get("deviceId").getAsInt());
        return view;
    }

    // --- chats ---

    interface ChatAction {
        MockResponse apply(JsonObject chat);
    }

    /** Runs the action on the path's chat when it belongs to the request's customer. */
    private MockResponse withChat(Matcher path, RecordedRequest request, ChatAction action) {
        JsonObject customer = customer(request);
        if (customer == null) {
            return ApiServer.status(401);
        }
        JsonObject chat = chats.get(Integer.parseInt(path.group(1)));
        if (chat == null || chat.get("customerId").getAsInt() != customer.get("id").getAsInt()) {
            return ApiServer.status(404);
        }
        return action.apply(chat);
    }

    /** The items from the request's offset on, at most its limit of them. */
    private static JsonArray page(JsonArray items, RecordedRequest request) {
        String limit = request.getRequestUrl().queryParameter("limit");
        String offset = request.getRequestUrl().queryParameter("offset");
        int count = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        JsonArray list = new JsonArray();
        for (int i = offset == null ? 0 : Integer.parseInt(offset); i < items.size() && list.size() < count; i++) {
            list.add(items.get(i));
        }
        return list;
    }

    private MockResponse searchChats(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject customer = customer(request);
        if (customer == null) {
            return ApiServer.status(401);
        }
        JsonArray list = new JsonArray();
        for (JsonObject chat : chats.values()) {
            if (chat.get("customerId").getAsInt() == customer.get("id").getAsInt()) {
                list.add(chatView(chat));
            }
        }
        return data(page(list, request));
    }

    private MockResponse createChat(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject customer = customer(request);
        if (customer == null) {
            return ApiServer.status(401);
        }
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        JsonObject chat = new JsonObject();
        chat.addProperty("id", nextId++);
        chat.addProperty("customerId", customer.get("id").getAsInt());
        chat.addProperty("status", 1);
        chat.addProperty("unreadMessagesCount", 0);
        chat.addProperty("createdAt", now());
        chat.add("messages", new JsonArray());
        if (body.has("department") && !body.get("department").isJsonNull()) {
            chat.add("department", body.get("department"));
        }
        chats.put(chat.get("id").getAsInt(), chat);
        JsonObject first = body.getAsJsonObject("message");
        message(chat, "customer", ApiServer.string(first, "text"), ApiServer.string(first, "cid"));
        return data(chatView(chat));
    }

    private MockResponse sendMessage(Matcher path, RecordedRequest request, JsonObject ignored) {
        String text = request.getBody().readUtf8();
        return withChat(path, request, chat -> {
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            if (ApiServer.string(body, "text") == null) {
                return ApiServer.status(422);
            }
            return data(message(chat, "customer", ApiServer.string(body, "text"), ApiServer.string(body, "cid")));
        });
    }

    private MockResponse updateChat(Matcher path, RecordedRequest request, JsonObject ignored) {
        String text = request.getBody().readUtf8();
        return withChat(path, request, chat -> {
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            for (String field : new String[]{"status", "rating"}) {
                if (body.has(field)) {
                    chat.add(field, body.get(field));
                }
            }
            return new MockResponse();
        });
    }

    /** The customer has read the agent's messages of the chat. */
    private MockResponse readChat(Matcher path, RecordedRequest request, JsonObject ignored) {
        return withChat(path, request, chat -> {
            for (JsonElement message : chat.getAsJsonArray("messages")) {
                message.getAsJsonObject().addProperty("read", true);
            }
            chat.addProperty("unreadMessagesCount", 0);
            return new MockResponse();
        });
    }

    private MockResponse unreadChats(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject customer = customer(request);
        if (customer == null) {
            return ApiServer.status(401);
        }
        int unread = 0;
        for (JsonObject chat : chats.values()) {
            if (chat.get("customerId").getAsInt() == customer.get("id").getAsInt() && chat.get("unreadMessagesCount").getAsInt() > 0) {
                unread++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("count", unread);
        return data(count);
    }

    private JsonObject message(JsonObject chat, String from, String text, String cid) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId++);
        message.addProperty("cid", cid);
        message.addProperty("chat", chat.get("id").getAsInt());
        message.addProperty("from", from);
        message.addProperty("type", "message");
        message.addProperty("text", text);
        message.addProperty("read", from.equals("customer"));
        message.addProperty("createdAt", now());
        chat.getAsJsonArray("messages").add(message);
        chat.addProperty("lastMessageAt", now());
        return message;
    }

    /** The chat as the SDK reads it: without the message list, with the last message and the customer. */
    private JsonObject chatView(JsonObject chat) {
        JsonObject view = chat.deepCopy();
        JsonArray messages = view.getAsJsonArray("messages");
        view.remove("messages");
        if (messages.size() > 0) {
            view.add("lastMessage", messages.get(messages.size() - 1));
        }
        view.add("customer", customerView(customers.get(chat.get("customerId").getAsInt())));
        return view;
    }

    // --- knowledge base ---

    private void seedKnowledgeBase() {
        addArticle(1, "Getting started", "<p style=\"color:#1d1d26\">Open the chat from the help screen.</p>");
        addArticle(2, "Uploading photos", "<p>Photos upload once the vehicle is saved.</p>");
    }

    private void addArticle(int id, String title, String content) {
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        article.addProperty("title", title);
        article.addProperty("slug", title.toLowerCase().replace(' ', '-'));
        article.addProperty("category", 1);
        article.addProperty("preview", title);
        article.addProperty("content", content);
        article.addProperty("status", "published");
        article.addProperty("createdAt", "2024-01-01 10:00");
        article.addProperty("viewers", 0);
        article.add("hasTranslates", array(new com.google.gson.JsonPrimitive("en")));
        articles.put(id, article);
    }

    private MockResponse knowledgeBase(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject config = new JsonObject();
        config.addProperty("cname", ORGANIZATION);
        config.addProperty("hasPublishedArticles", !articles.isEmpty());
        config.addProperty("headerText", "How can we help?");
        config.add("languages", array(language("en", true), language("de", false)));
        return data(array(config));
    }

    private static JsonObject language(String tag, boolean primary) {
        JsonObject language = new JsonObject();
        language.addProperty("active", true);
        language.addProperty("langTag", tag);
        language.addProperty("primary", primary);
        return language;
    }

    private JsonObject categoryView() {
        JsonObject category = new JsonObject();
        category.addProperty("id", 1);
        category.addProperty("title", "Help");
        category.addProperty("slug", "help");
        JsonArray list = new JsonArray();
        articles.values().forEach(list::add);
        category.add("articles", list);
        return category;
    }

    private MockResponse categories(Matcher path, RecordedRequest request, JsonObject ignored) {
        return data(array(categoryView()));
    }

    private MockResponse category(Matcher path, RecordedRequest request, JsonObject ignored) {
        return Integer.parseInt(path.group(1)) == 1 ? data(categoryView()) : ApiServer.status(404);
    }

    private MockResponse article(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject article = articles.get(Integer.parseInt(path.group(1)));
        return article == null ? ApiServer.status(404) : data(article);
    }

    /** A link to an article names its slug last; any other link is unknown. */
    private MockResponse parseLink(Matcher path, RecordedRequest request, JsonObject ignored) {
        String url = String.valueOf(request.getRequestUrl().queryParameter("url"));
        JsonObject link = new JsonObject();
        link.addProperty("id", 0);
        link.addProperty("kind", "unknown");
        for (JsonObject article : articles.values()) {
            if (url.endsWith("/" + article.get("slug").getAsString())) {
                link.addProperty("id", article.get("id").getAsInt());
                link.addProperty("kind", "article");
            }
        }
        return data(link);
    }

    private MockResponse viewArticle(Matcher path, RecordedRequest request, JsonObject ignored) {
        JsonObject article = articles.get(Integer.parseInt(path.group(1)));
        if (article == null) {
            return ApiServer.status(404);
        }
        article.addProperty("viewers", article.get("viewers").getAsInt() + 1);
        return new MockResponse();
    }

    /** Articles whose title or content holds the query. */
    private MockResponse search(Matcher path, RecordedRequest request, JsonObject ignored) {
        String query = request.getRequestUrl().queryParameter("query");
        JsonArray found = new JsonArray();
        for (JsonObject article : articles.values()) {
            String text = (article.get("title").getAsString() + " " + article.get("content").getAsString()).toLowerCase();
            if (query != null && text.contains(query.toLowerCase())) {
                found.add(article);
            }
        }
        JsonObject entities = new JsonObject();
        entities.add("articles", found);
        JsonObject results = new JsonObject();
        results.add("entities", entities);
        results.addProperty("resultsCount", found.size());
        return data(results);
    }

    // --- helpers ---

    private MockResponse data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return server.json(answer);
    }

    private static JsonArray array(JsonElement... items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonObject path(JsonObject object, String... names) {
        JsonObject current = object;
        for (String name : names) {
            if (current == null || !current.has(name) || !current.get(name).isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject(name);
        }
        return current;
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The time as the SDK's dates read it: seconds. */
    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
