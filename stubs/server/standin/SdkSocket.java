package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The SDK's socket.io endpoint (path /service-socket.io, websocket transport) on the stand-in's
 * own port: Engine.IO 4 and Socket.IO 5 framing over MockWebServer's websocket upgrade. A client
 * "subscribe"s to event ids; emit sends an event to the clients subscribed to it.
 */
public class SdkSocket {

    /** Open sockets and the event ids each subscribed to. */
    private final Map<WebSocket, Set<String>> sockets = new ConcurrentHashMap<>();
    /** The socket events clients sent ("register", "subscribe", "message"), in order. */
    public final java.util.List<JsonArray> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                sockets.put(socket, ConcurrentHashMap.newKeySet());
                JsonObject open = new JsonObject();
                open.addProperty("sid", UUID.randomUUID().toString());
                open.add("upgrades", new JsonArray());
                open.addProperty("pingInterval", 300000);
                open.addProperty("pingTimeout", 300000);
                open.addProperty("maxPayload", 1000000);
                socket.send("0" + open);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                // A real Engine.IO 4 server sends the ping "2" every pingInterval and drops
                // sockets that don't answer. This stub never pings. It only answers a client's "2"
                // with "3".
                if (text.equals("2")) {
                    socket.send("3");
                } else if (text.startsWith("40")) {
                    JsonObject connected = new JsonObject();
                    connected.addProperty("sid", UUID.randomUUID().toString());
                    socket.send("40" + connected);
                } else if (text.startsWith("42")) {
                    JsonArray event = JsonParser.parseString(text.substring(2)).getAsJsonArray();
                    received.add(event);
                    if (event.get(0).getAsString().equals("subscribe") && event.size() > 1) {
                        sockets.get(socket).add(event.get(1).getAsJsonObject().get("event_id").getAsString());
                    }
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                sockets.remove(socket);
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                sockets.remove(socket);
            }
        });
    }

    /** Sends the event to each client subscribed to it; gives how many got it. */
    public int emit(String eventId, JsonElement payload) {
        JsonArray event = new JsonArray();
        event.add(new JsonPrimitive(eventId));
        event.add(payload);
        int sent = 0;
        for (Map.Entry<WebSocket, Set<String>> entry : sockets.entrySet()) {
            if (entry.getValue().contains(eventId) && entry.getKey().send("42" + event)) {
                sent++;
            }
        }
        return sent;
    }

    /** Whether a client subscribed to the event. */
    public boolean isSubscribed(String eventId) {
        for (Set<String> events : sockets.values()) {
            if (events.contains(eventId)) {
                return true;
            }
        }
        return false;
    }
}
