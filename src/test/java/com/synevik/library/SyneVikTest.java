/*
 * Drives the SDK's public calls under Robolectric against a local HTTP server that is started anew
 * for each test. Results are checked in two places: the server's recorded chats, and the text and
 * views the SDK's own screens show. setUp must run in full before any test calls initialize(). It
 * resets two static fields by reflection, stores the server's address in the SDK's preferences,
 * and only then creates the init provider. Tests wait on conditions with TestApp.idleUntil, except
 * the two recreate tests, which idle the main looper for a fixed time. Text lookups and taps walk
 * the view tree through the small helpers at the end.
 */
package com.synevik.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.synevik.library.core.Callback;
import com.synevik.library.core.SyneVik;
import com.synevik.library.core.SyneVikInitProvider;
import com.synevik.library.core.models.user.HCUser;
import com.synevik.library.ui.screens.main.SyneVikMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.ApiServer;
import standin.PushDelivery;
import standin.SdkApi;

/** The chat SDK's public calls, started as the app's manifest starts it, against its server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyneVikTest {
    /**
     * JUnit 4 creates a new instance of the class for each test method, so each test gets its own
     * server object.
     */
    private final ApiServer server = new ApiServer();
    private Application app;
    /** The SDK screens a test opened: a user leaves them before the next test (a new process) starts. */
    private final List<ActivityController<SyneVikMainActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The address is needed twice, by the app start and by the stored host below, so the
        // server has to start first.
        String address = server.start();
        app = TestApp.start(address);
        // The SDK's objects outlive an Application: a new one gets a new start, as a new process would.
        clear(SyneVik.class, "router", null);
        clear(AppLifecycleInit.class, "started", false);
        // commit() writes synchronously, so the host is stored before the provider below is
        // created.
        app.getSharedPreferences("hc.sdk.sp", Context.MODE_PRIVATE).edit()
                .putString("com.synevik.sdk.HOST", address).commit();
        // Creating the provider by hand, under the app's package name plus ".synevikinitprovider",
        // takes the place of the system starting it at launch, and it comes after the host is
        // stored.
        Robolectric.setupContentProvider(SyneVikInitProvider.class, app.getPackageName() + ".synevikinitprovider");
    }

    /**
     * Sets a static field, private or not, by reflection. The null target passed to field.set
     * works only because the field is static.
     */
    private static void clear(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Returns once the logout callback's onSuccess has run. The list is an effectively final
     * holder that the anonymous callback can add to.
     */
    private static void logout() throws Exception {
        List<Object> done = new ArrayList<>();
        SyneVik.logout(new Callback<Object>() {
            @Override
            public void onSuccess(Object ignored) {
                done.add("done");
            }
        });
        TestApp.idleUntil(() -> !done.isEmpty());
    }

    /** The customer signs out first, so that the SDK's work ends with its server. */
    @After
    public void tearDown() throws Exception {
        // Closing each controller takes the activities opened in this test through to destroy, so
        // none is left for the next test.
        screens.forEach(ActivityController::close);
        logout();
        server.shutdown();
    }

    /**
     * Uses the org, app id and secret from SdkApi and passes null for the user and the next
     * argument. Any onError messages are collected and compared with an empty list, so a failed
     * start shows its messages in the assertion output rather than only as a timeout.
     */
    private void initialize() throws Exception {
        List<String> errors = new ArrayList<>();
        SyneVik.initialize(SdkApi.ORGANIZATION, SdkApi.APP_ID, SdkApi.SECRET, null, null, new Callback<Object>() {
            @Override
            public void onError(String message) {
                errors.add(message);
            }
        });
        TestApp.idleUntil(() -> SyneVik.getState().isInitialized());
        assertEquals(new ArrayList<String>(), errors);
    }

    @Test
    public void initializeReachesReady() throws Exception {
        initialize();
        assertEquals(SyneVik.State.READY, SyneVik.getState());
    }

    @Test
    public void showChatScreenOpensTheChatWhereASentMessageReachesTheServerAndTheAgentsReplyShows() throws Exception {
        initialize();
        SyneVik.showChatScreen();
        // Under Robolectric a started Intent is only recorded, not launched, so the test reads it
        // back and builds the activity from it itself.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SyneVikMainActivity.class.getName(), intent.getComponent().getClassName());
        SyneVikMainActivity activity = open(intent);
        ShadowLooper.idleMainLooper();
        // The card is clicked after the first idle so that its view exists. The input shows some
        // time later, which the wait below covers.
        activity.findViewById(R.id.opt_round_card).performClick();
        ShadowLooper.idleMainLooper();
        View input = activity.findViewById(R.id.input_view);
        TestApp.idleUntil(() -> input.getVisibility() == View.VISIBLE);

        ((EditText) input.findViewById(R.id.edtMsg)).setText("Hello");
        input.findViewById(R.id.btnSendIcon).performClick();
        // Waits for both sides at once: the server must hold exactly one chat, and the screen's
        // list must show the typed text.
        TestApp.idleUntil(() -> server.sdk.chats.size() == 1 && messages(activity).contains("Hello"));
        JsonObject chat = server.sdk.chats.values().iterator().next();
        // The first entry in the chat's messages array must carry the text that was typed.
        assertEquals("Hello", chat.getAsJsonArray("messages").get(0).getAsJsonObject().get("text").getAsString());

        // The reply is added on the server only. The wait below proves it reached the open screen
        // with no further step by the test.
        server.sdk.agentReply(chat.get("id").getAsInt(), "How can we help?");
        TestApp.idleUntil(() -> messages(activity).contains("How can we help?"));
    }

    @Test
    public void getUnreadChatsCountCountsTheChatWithAnAgentsReply() throws Exception {
        initialize();
        // true: in a new chat (whose creation the sender reports as the chat, not as a sent message).
        SyneVik.sendMessage("Is my car ready?", true, null);
        // Chats are keyed by chat id, so the first key is the one chat this test creates.
        TestApp.idleUntil(() -> !server.sdk.chats.isEmpty());
        int chatId = server.sdk.chats.keySet().iterator().next();
        server.sdk.agentReply(chatId, "Tomorrow");

        List<Integer> counts = new ArrayList<>();
        SyneVik.getUnreadChatsCount(new Callback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                counts.add(count);
            }
        });
        TestApp.idleUntil(() -> !counts.isEmpty());
        // One chat with one agent reply gives a count of 1.
        assertEquals(Integer.valueOf(1), counts.get(0));
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        // The user is handed to initialize directly and no callback is passed. So the wait below
        // watches getUser() until it carries the given id.
        SyneVik.initialize(SdkApi.ORGANIZATION, SdkApi.APP_ID, SdkApi.SECRET,
                new HCUser.Builder().withUserId("dealer-1").withName("Dana Dealer").build(), null, null);
        TestApp.idleUntil(() -> SyneVik.getUser() != null && "dealer-1".equals(SyneVik.getUser().getUserId()));
        logout();
        // After logout, getUser() must give null.
        assertNull(SyneVik.getUser());
    }

    @Test
    public void anSdkPushToTheAppsMessagingServiceShowsANotification() throws Exception {
        // As the asserts below check, the payload's text becomes the notification text and
        // authorName becomes its conversation title.
        PushDelivery push = PushDelivery.toApp(app);
        push.send(Map.of("type", "message", "app", "1", "sender", "agent", "organization", SdkApi.ORGANIZATION,
                "chatId", "7", "authorName", "Anna", "text", "Your car is ready"));
        push.awaitDelivered();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification can be posted after delivery returns, so the test waits for the first
        // one.
        TestApp.idleUntil(() -> !Shadows.shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your car is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Anna", notification.extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE).toString());
    }

    @Test
    public void theKnowledgeBaseListsACategorysArticlesAndOpensOne() throws Exception {
        View kb = openKnowledgeBase();
        // Help is a category row and Getting started is an article under it. Each click finds its
        // row by the text that row shows.
        click(kb, "Help");
        TestApp.idleUntil(() -> texts(kb).contains("Getting started"));
        click(kb, "Getting started");
        // The article body is loaded into a WebView as HTML. The expected fragment includes its
        // inline style, so a styling change breaks this check.
        assertArticleShows(kb, "<p style=\"color:#1d1d26\">Open the chat from the help screen.</p>");
    }

    @Test
    public void aKnowledgeBaseLinkHandedToTheOpenScreenOpensItsArticle() throws Exception {
        openScreen();
        // newIntent hands a second Intent, carrying kb_article_url, to the screen that is already
        // open rather than starting a new one.
        screens.get(0).newIntent(new Intent().putExtra("kb_article_url", "https://help.example/kb/uploading-photos"));
        ShadowLooper.idleMainLooper();
        View kb = kbScreen().getView();
        assertArticleShows(kb, "Photos upload once the vehicle is saved.");
    }

    @Test
    public void theScreenRecreatedAsOnARotationStopsItsSpinner() throws Exception {
        openScreen();
        // recreate() destroys and rebuilds the activity as a configuration change does. The new
        // instance is read again through get() below.
        screens.get(0).recreate();
        // Two seconds of looper time let delayed work run before the spinner is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View chatView = screens.get(0).get().findViewById(R.id.chatView);
        // The progress indicator's first child must not be shown once the rebuilt screen has
        // settled.
        assertFalse(((ViewGroup) chatView.findViewById(R.id.progress_indicator)).getChildAt(0).isShown());
    }

    @Test
    public void aLanguagePickerOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        View kb = openKnowledgeBase();
        ((ViewGroup) kb.findViewById(R.id.hc_toolbar_buttons)).getChildAt(0).findViewById(R.id.hc_menu_item_icon).performClick();
        TestApp.idleUntil(() -> kbScreen().getChildFragmentManager().findFragmentByTag("KbLocalePickerDialog") != null);
        screens.get(0).recreate();
        // kbScreen() looks the fragment up again after recreate, because the old fragment instance
        // is gone.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(kbScreen().getChildFragmentManager().findFragmentByTag("KbLocalePickerDialog"));
    }

    /** The knowledge base's fragment on the SDK's screen. */
    private Fragment kbScreen() {
        // The fragment is found by tag on the controller's current activity on each call, so
        // callers always get the instance from after any recreate.
        return screens.get(0).get().getSupportFragmentManager().findFragmentByTag("HcKbBaseArticleFragment");
    }

    @Test
    public void theKnowledgeBaseSearchListsTheArticlesFound() throws Exception {
        View kb = openKnowledgeBase();
        ((EditText) kb.findViewById(R.id.search_text)).setText("photos");
        TestApp.idleUntil(() -> texts(kb.findViewById(R.id.recyclerView)).contains("Uploading photos"));
        assertFalse(texts(kb.findViewById(R.id.recyclerView)).contains("Getting started"));
        click(kb, "Uploading photos");
        assertArticleShows(kb, "Photos upload once the vehicle is saved.");
    }

    /** The SDK's screen on its knowledge-base tab, once the categories show. */
    private View openKnowledgeBase() throws Exception {
        SyneVikMainActivity activity = openScreen();
        ((ViewGroup) activity.findViewById(R.id.navigationChatKb)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        View kb = kbScreen().getView();
        // The Help category row showing means the categories have loaded.
        TestApp.idleUntil(() -> texts(kb.findViewById(R.id.recyclerView)).contains("Help"));
        return kb;
    }

    /** The SDK's screen as showChatScreen opens it. */
    private SyneVikMainActivity openScreen() throws Exception {
        initialize();
        SyneVik.showChatScreen();
        SyneVikMainActivity activity = open(Shadows.shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private SyneVikMainActivity open(Intent intent) {
        // setup() takes the activity through create, start, postCreate and resume and makes it
        // visible. The controller is kept so that tearDown can close it and tests can recreate it
        // or send it new intents.
        screens.add(Robolectric.buildActivity(SyneVikMainActivity.class, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** Taps the list row that shows the text (in the screen shown last, where lists stack). */
    private static void click(View view, String text) {
        // A view whose parent is a RecyclerView counts as a row. The whole row is clicked, not the
        // TextView inside it.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            // Children are searched from last to first, so where two stacked lists both show
            // "Help", the later one is tapped. The recursion follows only the first match. A text
            // found nowhere leaves the method doing nothing, without throwing.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                if (texts(((ViewGroup) view).getChildAt(i)).contains(text)) {
                    click(((ViewGroup) view).getChildAt(i), text);
                    return;
                }
            }
        }
    }

    private static void assertArticleShows(View kb, String content) throws Exception {
        // The WebView may not exist until the article screen shows, and its data arrives later, so
        // both are waited for.
        TestApp.idleUntil(() -> kb.findViewById(R.id.webView) != null
                && Shadows.shadowOf((WebView) kb.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        // Only the most recent loadDataWithBaseURL call is checked, and contains() matches any
        // part of its HTML.
        assertTrue(Shadows.shadowOf((WebView) kb.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(content));
    }

    /** The texts the chat's message list shows. */
    private static List<String> messages(SyneVikMainActivity activity) {
        return texts(activity.findViewById(R.id.messages_list));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // EditText and Button extend TextView, so input fields and buttons add their text too. The
        // collection is depth-first, in child order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
