/*
 * Singleton entry point for Play services availability. Most methods forward to
 * AvailabilityHelper. getErrorResolutionIntent maps an error code to a store intent, and the
 * PendingIntent methods wrap that intent so it can start an activity. Error codes 1 and 2 give an
 * intent that carries a tracking string, code 3 gives a plain intent, and any other code gives
 * null, which becomes a null PendingIntent.
 */
package com.synevik.library;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION =
            AvailabilityHelper.GOOGLE_PLAY_SERVICES_VERSION;
    private static final GoogleApiAvailability INSTANCE =
            new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    @NonNull
    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(@NonNull Context context) {
        return AvailabilityHelper.isGooglePlayServicesAvailable(context);
    }

    @Nullable
    public Intent getErrorResolutionIntent(@Nullable Context context, int errorCode, @Nullable String source) {
        switch (errorCode) {
            case 1:
            case 2:
                // Instant apps get the default market intent, with no tracking string.
                if (context != null && InstantAppUtils.isInstantApp(context)) {
                    return MarketIntentFactory.createDefaultMarketIntent();
                } else {
                    // Builds "gcore_V-source-package-versionCode", where V is
                    // GOOGLE_PLAY_SERVICES_VERSION. A missing piece leaves its slot empty between
                    // the dashes. For example, a null context with source "x" gives "gcore_V-x--".
                    StringBuilder builder = new StringBuilder();
                    builder.append("gcore_");
                    builder.append(GOOGLE_PLAY_SERVICES_VERSION);
                    builder.append("-");
                    if (!TextUtils.isEmpty(source)) {
                        builder.append(source);
                    }

                    builder.append("-");
                    if (context != null) {
                        builder.append(context.getPackageName());
                    }

                    builder.append("-");
                    if (context != null) {
                        // If the package lookup fails, the version code is left out and the string
                        // ends with a dash.
                        try {
                            PackageInfo packageInfo = PackageInfoProvider.get(context).getPackageInfo(context.getPackageName(), 0);
                            builder.append(packageInfo.versionCode);
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }

                    return MarketIntentFactory.createMarketIntentWithSource("com.google.android.gms", builder.toString());
                }
            case 3:
                return MarketIntentFactory.createMarketIntent("com.google.android.gms");
            default:
                return null;
        }
    }

    @Nullable
    public PendingIntent getErrorPendingIntent(@NonNull Context context, int errorCode, int requestCode) {
        // Passes a null source, so the source slot of the tracking string stays empty.
        return this.getErrorPendingIntentForAction(context, errorCode, requestCode, null);
    }

    @Nullable
    public PendingIntent getErrorPendingIntentForAction(@NonNull Context context, int errorCode, int requestCode, @Nullable String source) {
        Intent intent = this.getErrorResolutionIntent(context, errorCode, source);
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras
        // with those of the new intent.
        return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, PendingIntentFlags.BASE_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    public String getErrorString(int errorCode) {
        return AvailabilityHelper.getErrorString(errorCode);
    }

    public int getAvailabilityForDefaultVersion(@NonNull Context context) {
        // Uses the library's own Play services version as the minimum version.
        return this.getAvailability(context, GOOGLE_PLAY_SERVICES_VERSION);
    }

    public int getAvailability(@NonNull Context context, int minVersion) {
        int code = AvailabilityHelper.getAvailabilityCode(context, minVersion);
        // When needsDefaultVersion accepts the helper's code, the code is replaced by 18.
        // Otherwise it is returned unchanged.
        return AvailabilityHelper.needsDefaultVersion(context, code) ? 18 : code;
    }

    public boolean isPackageEnabled(@NonNull Context context, @NonNull String packageName) {
        return AvailabilityHelper.isPackageEnabled(context, packageName);
    }

    public boolean isUserRecoverableError(int errorCode) {
        return AvailabilityHelper.isUserRecoverableError(errorCode);
    }
}
