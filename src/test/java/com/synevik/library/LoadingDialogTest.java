/*
 * Hands a task to LoadingDialog in a Robolectric activity and checks that the dialog shows, the
 * task runs exactly once, and it runs off the main looper's thread.
 */
package com.synevik.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void taskRunsOnceOffTheMainThreadWhileTheDialogShows() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        AtomicReference<Thread> thread = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.run(() -> {
            runs.incrementAndGet();
            thread.set(Thread.currentThread());
            done.countDown();
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        // The wait blocks the test thread, which Robolectric runs as the main thread, so a task
        // queued on the main looper would not run here and the wait would time out.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The pause gives a second run time to happen, so a duplicate run would raise the count to
        // 2.
        Thread.sleep(100);
        assertEquals(1, runs.get());
        assertNotSame(Looper.getMainLooper().getThread(), thread.get());
    }
}
