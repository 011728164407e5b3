package standin.host;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stands in for Play services' fused location provider, which runs in Google Play services, not
 * on this machine: a Robolectric shadow of LocationServices.getFusedLocationProviderClient, listed
 * in robolectric.properties. Its client gives what the platform's LocationManager holds (GPS, else
 * network; Robolectric's ShadowLocationManager sets it): the last fix and updates on a looper. Only
 * the calls the app makes (LocationTracker) are served.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return new Client((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    @SuppressLint("MissingPermission")
    private static final class Client implements FusedLocationProviderClient {
        private final LocationManager manager;
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        Client(LocationManager manager) {
            this.manager = manager;
        }

        private String provider() {
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        }

        @NonNull
        @Override
        public Task<Location> getLastLocation() {
            // The GPS fix is used when GPS is enabled, else the network fix, with null when that
            // provider holds none; Play services fuses its sources instead. The task comes back
            // already complete, where Play services answers asynchronously.
            return Tasks.forResult(manager.getLastKnownLocation(provider()));
        }

        @NonNull
        @Override
        public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback,
                                                 Looper looper) {
            LocationListener listener = location ->
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            listeners.put(callback, listener);
            // Only the request's interval and minimum distance reach LocationManager; its priority
            // and other settings are ignored here, whereas Play services applies them.
            manager.requestLocationUpdates(provider(), request.getIntervalMillis(),
                    request.getMinUpdateDistanceMeters(), listener, looper);
            return Tasks.forResult(null);
        }

        @NonNull
        @Override
        public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null) {
                manager.removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }

        private static <T> Task<T> unsupported() {
            // The calls below fail their task here, where Play services serves them; getApiKey
            // throws instead.
            return Tasks.forException(new UnsupportedOperationException("not used by the app"));
        }

        @NonNull @Override public Task<Void> flushLocations() { return unsupported(); }
        @NonNull @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { return unsupported(); }
        @NonNull @Override public Task<Location> getCurrentLocation(@NonNull CurrentLocationRequest request, CancellationToken token) { return unsupported(); }
        @NonNull @Override public Task<Location> getLastLocation(@NonNull LastLocationRequest request) { return unsupported(); }
        @NonNull @Override public Task<LocationAvailability> getLocationAvailability() { return unsupported(); }
        @NonNull @Override public Task<Void> removeLocationUpdates(@NonNull PendingIntent intent) { return unsupported(); }
        @NonNull @Override public Task<Void> removeLocationUpdates(@NonNull com.google.android.gms.location.LocationListener listener) { return unsupported(); }
        @NonNull @Override public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull PendingIntent intent) { return unsupported(); }
        @NonNull @Override public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull com.google.android.gms.location.LocationListener listener, Looper looper) { return unsupported(); }
        @NonNull @Override public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull Executor executor, @NonNull LocationCallback callback) { return unsupported(); }
        @NonNull @Override public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull Executor executor, @NonNull com.google.android.gms.location.LocationListener listener) { return unsupported(); }
        @NonNull @Override public Task<Void> setMockLocation(@NonNull Location location) { return unsupported(); }
        @NonNull @Override public Task<Void> setMockMode(boolean isMockMode) { return unsupported(); }
        @NonNull @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw new UnsupportedOperationException("not used by the app"); }
    }
}
