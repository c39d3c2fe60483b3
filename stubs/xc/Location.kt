// Play services location classes (package com.google.android.gms.location) under the obfuscated package `xc`.
package xc

typealias LocationCallback = com.google.android.gms.location.LocationCallback
typealias LocationSettingsRequest = com.google.android.gms.location.LocationSettingsRequest
typealias p_2 = com.google.android.gms.location.SettingsClient
