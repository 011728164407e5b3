/*
 * Delivers device locations to a single callback, using the fused location client and the system
 * location manager. start stores the callback, registers for periodic updates on the main looper
 * and also asks once for the cached last location. stop clears the callback and unregisters the
 * updates. isLocationEnabled reports whether the GPS or network provider is on.
 */
package com.synevik.library

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

internal class LocationTracker(context: Context) {

    private var fusedClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(context)
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The Boolean is true for live updates from locationCallback and false for the cached last
     * location.
     */
    private var onLocation: ((Location, Boolean) -> Unit)? = null

    private var locationCallback: LocationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            Logger2.log("LocationService", locationResult.toString())
            locationResult.lastLocation?.let { location ->
                onLocation?.invoke(location, true)
            }
        }
    }

    private fun createLocationRequest(): LocationRequest {
        // The request uses low-power priority with a 2000 ms interval, and granularity follows
        // whichever location permission was granted.
        return LocationRequest.Builder(Priority.PRIORITY_LOW_POWER, 2000)
                .apply {
                    setMinUpdateIntervalMillis(2000L)
                    setWaitForAccurateLocation(true)
                    setMaxUpdateDelayMillis(1000L)
                    setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                }.build()
    }

    /**
     * The callback is stored before any request is made, because both listeners read onLocation
     * when they fire.
     */
    @RequiresPermission(anyOf = [android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION])
    fun start(onLocation: (Location, Boolean) -> Unit) {
        this.onLocation = onLocation
        requestLastLocation()
    }

    /**
     * A provider check that throws is counted as disabled, so the result is true if either
     * provider reports enabled.
     */
    fun isLocationEnabled(): Boolean {
        val gpsIsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
        val networkIsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
        return gpsIsEnabled || networkIsEnabled
    }

    fun stop() {
        // Clearing the callback first means a last-location listener that fires later delivers
        // nothing.
        onLocation = null
        removeLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        requestLocationUpdates()
        fusedClient?.lastLocation?.addOnSuccessListener { location ->
            location?.let { onLocation?.invoke(it, false) }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        fusedClient?.apply {
            val request = createLocationRequest()
            // Location callbacks are delivered on the main thread.
            val looper = Looper.getMainLooper()
            requestLocationUpdates(request, locationCallback, looper)
        }
    }

    private fun removeLocationUpdates() {
        fusedClient?.removeLocationUpdates(locationCallback)
    }
}
