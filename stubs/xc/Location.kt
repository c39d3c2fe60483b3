// Play services location classes (package com.google.android.gms.location) under the obfuscated package `xc`.
package xc

typealias LocationSettingsRequest = com.google.android.gms.location.LocationSettingsRequest
