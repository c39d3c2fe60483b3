// AndroidX DataStore's DataStore and Preferences (androidx.datastore) under the obfuscated package `h1`.
package h1

typealias DataStore<T> = androidx.datastore.core.DataStore<T>
typealias Preferences = androidx.datastore.preferences.core.Preferences
