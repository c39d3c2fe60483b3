// Play services measurement's flag supplier (com.google.android.gms.internal.measurement.zzim) under the renamed name
// that app.util.DebugLogger implements.
package measurement

typealias FlagValueSupplier = com.google.android.gms.internal.measurement.zzim
