package com.obmenix.catchapp;

import android.app.Application;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.synevik.library.ServiceLocator;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Each Robolectric test gets a new Application, while the app's singletons are static: this
 * clears them, starts the app's services on the new Application and points them at the server
 * stand-in.
 */
public final class TestApp {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    private TestApp() {
    }

    public static Application start(String baseUrl) throws Exception {
        Field database = CatchPhotoDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((CatchPhotoDatabase) database.get(null)).close();
        }
        clear(ServiceLocator.class, "instance");
        clear(ApiClient.class, "INSTANCE");
        clear(ApiClient.class, "apiService");
        clear(CatchPhotoDatabase.class, "INSTANCE");
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.init2(app);
        ServiceLocator.getInstance().getPreferences().edit()
                .putString("api_base_url", baseUrl)
                .putString("ping_host", "127.0.0.1")
                .commit();
        return app;
    }

    /** Runs work that the app does off the main thread (Room refuses the main thread). */
    public static <T> T inBackground(Callable<T> work) throws Exception {
        return background.submit(work).get(60, TimeUnit.SECONDS);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
