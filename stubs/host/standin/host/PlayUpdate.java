package standin.host;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Play's in-app update service, which needs the Play Store of a phone: a shadow of
 * AppUpdateManagerFactory.create (listed in robolectric.properties) that hands the app Play's own
 * FakeAppUpdateManager, one for the app's run, with no update unless the run makes one available
 * (manager(context).setUpdateAvailable ...) and plays the Store's part through the fake's calls.
 */
@Implements(AppUpdateManagerFactory.class)
public class PlayUpdate {
    private static Context app;
    private static FakeAppUpdateManager manager;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return manager(context);
    }

    /** The Play Store's side of the app's run (a run is an Application). */
    public static synchronized FakeAppUpdateManager manager(Context context) {
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            manager = new FakeAppUpdateManager(app);
        }
        return manager;
    }
}
