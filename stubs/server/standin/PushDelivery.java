package standin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.host.PushToken;

/**
 * Stands in for Firebase Cloud Messaging's delivery, which can't be had here: each event the
 * server raises reaches the app's messaging service as a data message, one after another on a
 * thread of its own, as FCM delivers them; so does a new token for the device.
 */
public class PushDelivery {
    private final FirebaseMessagingService service;
    private volatile ExecutorService executor = Executors.newSingleThreadExecutor();

    public PushDelivery(FirebaseMessagingService service) {
        this.service = service;
    }

    /** Delivery to the service the app declares for Firebase's messaging event, created as Android creates it. */
    public static PushDelivery toApp(Context context) throws ClassNotFoundException {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        Class<? extends FirebaseMessagingService> type =
                Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
        return new PushDelivery(Robolectric.buildService(type).create().get());
    }

    public void send(Map<String, String> data) {
        // Messages reach the service strictly in the order sent here, unlike FCM, which does not
        // guarantee delivery order.
        executor.execute(() -> service.onMessageReceived(
                new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build()));
    }

    /** Firebase gives the device a new token (PushToken's) and tells the service. */
    public void newToken(String token) {
        PushToken.issue(token);
        executor.execute(() -> service.onNewToken(token));
    }

    /** Waits until every event sent so far has been handled. */
    public void awaitDelivered() throws InterruptedException {
        ExecutorService done = executor;
        executor = Executors.newSingleThreadExecutor();
        done.shutdown();
        done.awaitTermination(30, TimeUnit.SECONDS);
    }
}
