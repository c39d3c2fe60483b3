// Play services location members (com.google.android.gms.location) under their obfuscated names, as extensions.
package xc

import com.google.android.gms.location.LocationRequest

/** LocationRequest.setInterval */
fun LocationRequest.b0(millis: Long): LocationRequest = setInterval(millis)

/** LocationRequest's priority field */
var LocationRequest.a: Int
    get() = priority
    set(value) { priority = value }

/** The LocationSettingsRequest constructor (package-private in the library), built through its Builder. */
fun LocationSettingsRequest(requests: List<com.google.android.gms.location.LocationRequest>, alwaysShow: Boolean, needBle: Boolean):
    com.google.android.gms.location.LocationSettingsRequest =
    com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(requests)
        .setAlwaysShow(alwaysShow).setNeedBle(needBle).build()
