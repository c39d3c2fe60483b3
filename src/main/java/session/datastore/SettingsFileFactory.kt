package session.datastore

import android.content.Context
import java.io.File

/**
 * Resolves the preferences file of the given store inside the app's "datastore" directory.
 */
class SettingsFileFactory(
    val context: Context,
    val settings: SessionSettingsStore
) : Function0<File> {
    override fun invoke(): File {
        // applicationContext keeps the path the same whichever Context was passed. Example:
        // <filesDir>/datastore/<fileName>.preferences_pb.
        return File(context.applicationContext.filesDir, "datastore/${settings.fileName}.preferences_pb")
    }
}
