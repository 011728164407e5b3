package standin.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * Stands in for Firebase Messaging's token, which needs Play services of a phone: a shadow of
 * FirebaseMessaging.getToken (listed in robolectric.properties) that gives the device's token,
 * the one Firebase last handed the app's messaging service (PushDelivery.newToken), or one issued
 * for the app's run on first use.
 */
@Implements(FirebaseMessaging.class)
public class PushToken {
    private static Object app;
    private static String token;

    @Implementation
    protected Task<String> getToken() {
        // Completes at once and never fails, where Firebase's getToken fetches asynchronously and
        // can fail.
        return Tasks.forResult(token());
    }

    /** The device's token in the app's run (a run is an Application). */
    public static synchronized String token() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /** Firebase gives the device a new token. */
    public static synchronized void issue(String newToken) {
        token();
        token = newToken;
    }
}
