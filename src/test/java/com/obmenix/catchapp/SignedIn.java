package com.obmenix.catchapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.worker.SyncAppDataWorker;
import com.synevik.library.ServiceLocator;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A user signed in and synced against the stand-in, and the app's workers: WorkManager is set up
 * as its test helper does (work is recorded and runs only through run()).
 */
public final class SignedIn {
    /**
     * Runs every task on the calling thread, so WorkManager does its bookkeeping synchronously.
     */
    private static final Executor DIRECT = Runnable::run;
    /**
     * Set by initWorkManager, which must run before run() or as().
     */
    private static WorkManagerTaskExecutor tasks;

    private SignedIn() {
    }

    public static void initWorkManager() {
        Context context = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration.Builder().setExecutor(DIRECT).setTaskExecutor(DIRECT).build();
        tasks = new WorkManagerTaskExecutor(DIRECT);
        // true asks for an in-memory database, empty on every setup.
        WorkDatabase database = WorkDatabase.create(context, tasks.getSerialTaskExecutor(), true);
        // Replaces WorkManager's instance, so WorkManager.getInstance returns this one. With no
        // schedulers, enqueued work is only recorded.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, tasks, database, Collections.emptyList(),
                new Processor(context, config, tasks, database, Collections.emptyList())));
    }

    /** Signs in through the app's login repository, then runs the data sync. */
    public static Session as(String email, String password) throws Exception {
        Session session = TestApp.inBackground(() -> ServiceLocator.getInstance().createSessionRepository()
                .login(new LoginCredentials(email, password), null)).getData();
        // The sync must succeed at attempt 0, or the sign-in fails the test.
        assertEquals(ListenableWorker.Result.success(),
                run(SyncAppDataWorker.class, new Data.Builder().putString("userId", session.getId()).build(), 0));
        return session;
    }

    /** Runs the worker once, as WorkManager runs its given attempt. */
    public static ListenableWorker.Result run(Class<? extends Worker> type, Data input, int attempt) throws Exception {
        // A fresh id for each run. Progress and foreground updates complete at once, so the worker
        // never waits on them.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), attempt, 0, DIRECT, tasks, WorkerFactory.getDefaultWorkerFactory(),
                (context, id, data) -> done(), (context, id, info) -> done());
        // The worker class needs a public (Context, WorkerParameters) constructor.
        Worker worker = type.getConstructor(Context.class, WorkerParameters.class)
                .newInstance(RuntimeEnvironment.getApplication(), parameters);
        return TestApp.inBackground(worker::doWork);
    }

    /** TestApp.idleUntil for conditions that read the server or Room. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        TestApp.idleUntil(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                // A checked exception from the condition is rethrown as an AssertionError with it
                // as the cause.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Already completed, so a caller waiting on it goes on at once.
     */
    private static ListenableFuture<Void> done() {
        SettableFuture<Void> future = SettableFuture.create();
        future.set(null);
        return future;
    }
}
