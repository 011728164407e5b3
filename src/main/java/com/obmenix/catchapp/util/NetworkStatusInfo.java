/*
 * Tracks whether the app can reach the network and reports each result to one activity
 * implementing NetworkStatusCallback; it also exposes the result in the static field connected.
 * initialize creates a single instance bound to that activity's lifecycle. On resume it registers
 * a broadcast receiver on API level N and below, or a default network callback above it. On pause
 * it unregisters and cancels pending checks. On destroy it stops the background thread and clears
 * the instance, so a later initialize builds a new one. On the callback path, an available network
 * starts a loop on a HandlerThread that opens a socket to a configured host every 20 seconds and
 * reports the outcome.
 */
package com.obmenix.catchapp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class NetworkStatusInfo implements LifecycleObserver {
    /**
     * While this is set, initialize does nothing, so a second activity is ignored until the first
     * is destroyed and onDestroy clears it.
     */
    private static volatile NetworkStatusInfo instance;

    private final long pingIntervalMs = 20000L;
    private final int pingTimeoutMs = 5000;

    /**
     * Written by the receiver, the network callback and the ping thread; volatile makes each write
     * visible to readers on other threads.
     */
    public static volatile boolean connected = false;

    private Lifecycle lifecycle;
    private FragmentActivity activity;
    private ConnectivityManager connectivityManager;

    private NetworkStatusCallback callback;
    private final HandlerThread handlerThread;
    /**
     * Runs pingRunnable on handlerThread, keeping the blocking socket connect off the main thread.
     */
    private final Handler handler;


    private NetworkStatusInfo(FragmentActivity activity) {

        Logger2.log("NetworkStatusInfo", "constructor()");

        if (!(activity instanceof NetworkStatusInfo.NetworkStatusCallback)) {
            // Thrown before any field is set, so instance stays null and a later initialize can
            // retry.
            throw new IllegalArgumentException("Activity must implement NetworkStatusCallback");
        }

        this.activity = activity;
        this.lifecycle = activity.getLifecycle();
        this.callback = (NetworkStatusInfo.NetworkStatusCallback) activity;
        this.handlerThread = new HandlerThread("networkStatusThread");
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        lifecycle.addObserver(this);

        // Only an offline state is reported here; an online report waits for the receiver or the
        // network callback.
        if (connectivityManager.getActiveNetwork() == null)
            callback.onNetworkStatusChanged(false);
    }

    private void postConnectivityCheck(long delayMills) {
        Logger2.log("NetworkStatusInfo", "checkConnectivity()");
        // Removing first keeps at most one ping pending, so repeated onAvailable calls restart the
        // delay instead of stacking checks.
        handler.removeCallbacks(pingRunnable);
        handler.postDelayed(pingRunnable, delayMills);
    }

    public static synchronized void initialize(FragmentActivity activity) {
        if (instance == null) {
            instance = new NetworkStatusInfo(activity);
        }
    }


    /**
     * В зависимости от версии ОС выбирает способ регистрации ресиверов в системе для отслеживания
     * изменения статуса сети.
     */
    private void registerReceivers2() {

        Logger2.log("NetworkStatusInfo", "registerReceivers()");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // On this branch no ping is ever scheduled, so status comes only from the broadcast's
            // NetworkInfo.
            activity.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        } else {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);

            // no active network after subscription
            if (connectivityManager.getActiveNetwork() == null && callback != null) {
                    callback.onNetworkStatusChanged(false);
            }
        }
    }

    private void unregisterReceivers2() {

        Logger2.log("NetworkStatusInfo", "unregisterReceivers()");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            activity.unregisterReceiver(connectivityReceiver);

        } else {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        Logger2.log("NetworkStatusInfo", "onDestroy()");

        if (handler != null) {
            handler.removeCallbacks(pingRunnable);
        }
        if (handlerThread != null) {
            // quitSafely finishes messages already due but drops delayed ones, so no further ping
            // runs after this.
            handlerThread.quitSafely();
        }
        lifecycle.removeObserver(this);
        callback = null;
        activity = null;
        lifecycle = null;
        // Reset so initialize can create a fresh instance for the next activity.
        instance = null;
        connectivityManager = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Logger2.log("NetworkStatusInfo", "onPause()");
        unregisterReceivers2();
        handler.removeCallbacks(pingRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        Logger2.log("NetworkStatusInfo", "onResume()");
        registerReceivers2();
    }

    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            Logger2.log("NetworkStatusInfo", "onAvailable()");
            // Set to true before any ping has succeeded; the first check runs one second later and
            // then repeats every 20 seconds from pingRunnable.
            connected = true;
            postConnectivityCheck(1000L);
        }

        @Override
        public void onLost(@NonNull Network network) {
            Logger2.log("NetworkStatusInfo", "onLost()");

            // Drops the scheduled ping, ending the loop until the next onAvailable.
            handler.removeCallbacks(pingRunnable);

            connected = false;
            if (callback != null)
                callback.onNetworkStatusChanged(false);
        }

        @Override
        public void onUnavailable() {
            Logger2.log("NetworkStatusInfo", "onUnavailable()");

            handler.removeCallbacks(pingRunnable);

            connected = false;
            if (callback != null)
                callback.onNetworkStatusChanged(false);
        }
    };

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Logger2.log("NetworkStatusInfo", "onReceive()");

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network counts as disconnected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            // изменяем значение глобальной переменной
            connected = isConnected;

            // вызываем обработчик события об изменении статуса сети
              if (callback != null)
                callback.onNetworkStatusChanged(connected);
        }
    };

    private final Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log("NetworkStatusInfo", "ping()");
            try {
                long s = System.currentTimeMillis();

                Socket sock = new Socket();
                // The address is a setting, so a run can point the check at another host.
                SharedPreferences preferences = ServiceLocator.getInstance().getPreferences();
                SocketAddress socketAddress = new InetSocketAddress(
                        preferences.getString("ping_host", "8.8.8.8"), preferences.getInt("ping_port", 53));

                // A host that cannot be resolved, a refused connection or a timeout goes to the
                // exception branch, which marks the app offline.
                sock.connect(socketAddress, pingTimeoutMs); // This will block no more than pingTimeoutMs
                connected = true;

                try {
                    sock.close();
                } catch (Exception ignored) {
                }

                Logger2.log("NetworkStatusInfo", "Ping duration: " + (System.currentTimeMillis() - s) + " ms");

            } catch (Exception e) {
                Logger2.log("NetworkStatusInfo", "error: " + e.getMessage());
                connected = false;

            } finally {
                // Rescheduled in finally, so the 20-second loop continues whether the connect
                // succeeded or failed.
                postConnectivityCheck(pingIntervalMs);
            }

            Logger2.log("NetworkStatusInfo", "checkConnectivity() - connected: " + connected);
            // Runs on the handler thread, so the activity receives this call off the main thread.
            if (callback != null)
                callback.onNetworkStatusChanged(connected);
        }
    };

    public interface NetworkStatusCallback {
        void onNetworkStatusChanged(boolean connected);
    }
}
