package standin;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for Firebase Cloud Messaging's delivery, which can't be had here: each event the
 * server raises reaches the app's messaging service as a data message, one after another on a
 * thread of its own, as FCM delivers them.
 */
public class PushDelivery {
    private final FirebaseMessagingService service;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public PushDelivery(FirebaseMessagingService service) {
        this.service = service;
    }

    public void send(Map<String, String> data) {
        executor.execute(() -> service.onMessageReceived(
                new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build()));
    }

    /** Waits until every event sent so far has been handled. */
    public void awaitDelivered() throws InterruptedException {
        ExecutorService done = executor;
        executor = Executors.newSingleThreadExecutor();
        done.shutdown();
        done.awaitTermination(30, TimeUnit.SECONDS);
    }
}
