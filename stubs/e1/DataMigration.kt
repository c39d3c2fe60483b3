// AndroidX DataStore's DataMigration (androidx.datastore.core) under the obfuscated package `e1`.
package e1

typealias DataMigration<T> = androidx.datastore.core.DataMigration<T>
