package com.obmenix.catchapp;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;
import com.google.mlkit.vision.text.internal.TextRegistrar;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.util.NetworkStatusInfo;
import com.synevik.library.ServiceLocator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Each Robolectric test gets a new Application, while the app's singletons are static: this
 * clears them, starts the app's services on the new Application and points them at the server
 * stand-in (the offline check too: it reaches the stand-in's port). WorkManager runs for real on
 * a background thread, with the database that its own test helper uses.
 */
public final class TestApp {
    /**
     * One shared thread, static so it outlives each test's Application; work handed to
     * inBackground runs one piece at a time, in the order submitted.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    private TestApp() {
    }

    /**
     * Order matters: the old database is closed before its INSTANCE is cleared, and every
     * singleton is cleared before init2 builds new ones on this test's Application.
     */
    public static Application start(String baseUrl) throws Exception {
        Field database = CatchPhotoDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        if (database.get(null) != null) {
            // Opened first: Room's close deadlocks with a last test's worker still opening it.
            ((CatchPhotoDatabase) database.get(null)).getOpenHelper().getWritableDatabase();
            ((CatchPhotoDatabase) database.get(null)).close();
        }
        // Cleared so init2 and later getInstance calls build new objects on the new Application
        // instead of returning the last test's.
        clear(ServiceLocator.class, "instance");
        clear(NetworkStatusInfo.class, "instance");
        // A static flag, so a value left by the last test would carry over without this reset.
        NetworkStatusInfo.connected = false;
        clear(ApiClient.class, "INSTANCE");
        clear(ApiClient.class, "apiService");
        clear(CatchPhotoDatabase.class, "INSTANCE");
        Application app = RuntimeEnvironment.getApplication();
        // What Firebase's init provider does before the app starts (Robolectric starts no providers).
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app);
        // And what ML Kit's init provider does, with the registrars the ML Kit libraries declare.
        MlKitContext.initializeIfNeeded(app, Arrays.asList(new CommonComponentRegistrar(),
                new VisionCommonRegistrar(), new TextRegistrar()));
        ServiceLocator.init2(app);
        ServiceLocator.getInstance().getPreferences().edit()
                .putString("api_base_url", baseUrl)
                .putString("ping_host", "127.0.0.1")
                .putInt("ping_port", Uri.parse(baseUrl).getPort())
                .commit();
        // The machine's network is up and validated, as WorkManager's network constraint requires.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Set on the current active network, the same one networkAvailable later reports to the
        // callbacks.
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // WorkManager's workers and its internal task executor each get their own thread.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setMinimumLoggingLevel(Log.DEBUG)
                .build();
        // Replaces the instance WorkManager.getInstance returns, so the app's enqueued work lands
        // on this one, built on the new Application.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true));
        return app;
    }

    /** The system tells the app's network callbacks that the default network is up. */
    public static void networkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /**
     * Lets the main looper run until the condition holds (or fails after 30 s); the app's clock
     * moves on meanwhile, so delayed work on its background loopers comes due too.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline of 30 000 ms. The condition is checked first, so one that already
        // holds returns without idling.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the main looper on by 100 ms of the app's clock. The 20 ms sleep
            // gives the worker threads real time to run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs work that the app does off the main thread (Room refuses the main thread). */
    public static <T> T inBackground(Callable<T> work) throws Exception {
        // Fails with a TimeoutException after 60 s. An exception thrown by the work comes back
        // wrapped in an ExecutionException.
        return background.submit(work).get(60, TimeUnit.SECONDS);
    }

    /**
     * Sets a static field to null. A renamed field throws NoSuchFieldException, so start fails at
     * once.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
