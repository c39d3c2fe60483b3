/*
 * Maps any Context to an empty list of preference DataStore migrations, as one shared singleton
 * instance.
 */
package session.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object NoOpContextCallback : Function1<Context, List<DataMigration<Preferences>>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
