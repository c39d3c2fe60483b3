package session.datastore

import android.content.Context
import e1.DataMigration
import h1.Preferences

/**
 * Supplies no migrations, so the preferences store opens without migrating any data.
 */
object NoOpContextCallback : Function1<Context, List<DataMigration<Preferences>>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
