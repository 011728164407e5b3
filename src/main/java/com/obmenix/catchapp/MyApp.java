/*
 * Configures app-wide services when the process starts. It supplies CameraX with the Camera2
 * backend and gives WorkManager its configuration when asked. onCreate initialises ServiceLocator,
 * and each configuration change resets ServiceLocator's catalog manager.
 */
package com.obmenix.catchapp;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.work.Configuration;
import androidx.work.DelegatingWorkerFactory;

import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

public class MyApp extends Application implements CameraXConfig.Provider, Configuration.Provider {
    private static final String tag = MyApp.class.getName();
    /**
     * Assigned in onCreate and null until then.
     */
    private static MyApp instance;

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A DelegatingWorkerFactory with no delegates added creates no worker itself, so
        // WorkManager falls back to its default reflective worker creation. Log messages below
        // INFO are dropped.
        return new Configuration.Builder()
            .setWorkerFactory(new DelegatingWorkerFactory())
            .setMinimumLoggingLevel(Log.INFO)
            .build();
    }

    @Override
    public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes each configuration change on to ServiceLocator.
        ServiceLocator.getInstance().resetCatalogManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.debug(tag, "onCreate()");
        MyApp.instance = this;
        ServiceLocator.init2(this);
        // Lets AppCompat inflate vector drawables referenced from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
