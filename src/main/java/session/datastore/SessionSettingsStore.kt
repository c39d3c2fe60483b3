package session.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import e1.DataMigration
import h1.DataStore
import h1.Preferences

class SessionSettingsStore(
    val migrations: Function1<Context, List<DataMigration<Preferences>>>,
    val scope: CoroutineScope
) {
    /**
     * The name is fixed, so every instance resolves to the same file.
     */
    val fileName: String = "firebase_session_settings"
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
    val lock = Any()
}
