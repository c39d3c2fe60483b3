/*
 * Holds the inputs for the session preferences DataStore: a migrations factory, a coroutine scope,
 * a file name, and a volatile cached instance with a lock object.
 */
package session.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SessionSettingsStore(
    val migrations: Function1<Context, List<DataMigration<Preferences>>>,
    val scope: CoroutineScope
) {
    val fileName: String = "firebase_session_settings"
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
    val lock = Any()
}
