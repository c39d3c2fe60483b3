/*
 * Each prompt kind bundles a drawable, three string resources and the runtime permissions to
 * request. Kinds with permissions pair an allow text with not-now. Kinds with an empty list pair
 * an open-settings text with not-now, since there is nothing left to request in the app.
 */
package app.network

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

/**
 * The permission prompt's kinds (PermissionFragment, Navigator.showPermissionDialog): the image,
 * message and button texts the prompt shows, and the permissions it asks for (none for the kinds
 * that only explain a denial or a switched-off GPS).
 */
enum class SortOption(
    @DrawableRes val image: Int,
    @StringRes val message: Int,
    @StringRes val confirmText: Int,
    @StringRes val rejectText: Int,
    val permission: List<String>
) {
    /**
     * Fine and coarse are asked together, so the user may grant either precision.
     */
    FINE_LOCATION(
        R.drawable.img_permission_location, R.string.text_permission_location_message,
        R.string.text_permission_allow, R.string.text_permission_not_now,
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ),
    FINE_LOCATION_DENIED(
        R.drawable.img_permission_location, R.string.text_permission_location_denied_message,
        R.string.text_permission_open_settings, R.string.text_permission_not_now, emptyList()
    ),
    /**
     * Requests the same two permissions as FINE_LOCATION; only its message text differs.
     */
    LOCATION_PRODUCT(
        R.drawable.img_permission_location, R.string.text_permission_location_product_message,
        R.string.text_permission_allow, R.string.text_permission_not_now,
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ),
    /**
     * Uses the same resources and empty list as FINE_LOCATION_DENIED.
     */
    LOCATION_DENIED(
        R.drawable.img_permission_location, R.string.text_permission_location_denied_message,
        R.string.text_permission_open_settings, R.string.text_permission_not_now, emptyList()
    ),
    LOCATION_GPS_OFF(
        R.drawable.img_permission_location, R.string.text_permission_gps_off_message,
        R.string.text_permission_open_settings, R.string.text_permission_not_now, emptyList()
    ),
    CAMERA(
        R.drawable.img_permission_camera, R.string.text_permission_camera_message,
        R.string.text_permission_allow, R.string.text_permission_not_now,
        listOf(Manifest.permission.CAMERA)
    ),
    /**
     * Given as a raw string that equals the platform's POST_NOTIFICATIONS permission name.
     */
    NOTIFICATION(
        R.drawable.img_permission_notification, R.string.text_permission_notification_message,
        R.string.text_permission_allow, R.string.text_permission_not_now,
        listOf("android.permission.POST_NOTIFICATIONS")
    )
}
