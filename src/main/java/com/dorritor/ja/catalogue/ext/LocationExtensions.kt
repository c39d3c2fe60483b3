/*
 * Answers, for a fragment, whether the app may read the device location and whether the device's
 * location service is on, and isLocationEnabled needs both to hold. Every check reads the
 * fragment's context through requireContext, so calls must come while the fragment is attached.
 */
package com.dorritor.ja.catalogue.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The app may read the precise or the approximate location. */
fun Fragment.isLocationPermissionGranted(): Boolean =
    granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

/** The app may read the approximate location. */
fun Fragment.hasCoarseLocationPermission(): Boolean = granted(Manifest.permission.ACCESS_COARSE_LOCATION)

/** The device's location service is on (GPS or network). */
fun Fragment.isGpsEnabled(): Boolean {
    // A missing location service, or one that is not a LocationManager, counts as off instead of
    // throwing.
    val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    // Either provider is enough: with GPS off but network location on, the result is still true.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/** A location can be had: the permission is granted and the location service is on. */
val Fragment.isLocationEnabled: Boolean
    get() = isLocationPermissionGranted() && isGpsEnabled()

private fun Fragment.granted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
