package standin;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stands in for the chat panel's web page (panel/login), which can't be had here: a plain page
 * that says what it is.
 */
public final class ChatPanel {
    private ChatPanel() {
    }

    static void install(ApiServer server) {
        server.route("GET", "panel/login", true, (path, request, user) -> new MockResponse()
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>Chat</h1><p>The chat panel's stand-in.</p></body></html>"));
    }
}
