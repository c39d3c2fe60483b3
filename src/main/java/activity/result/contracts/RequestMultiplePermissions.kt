/*
 * Asks for several runtime permissions and maps each name to whether it was granted.
 * getSynchronousResult returns a ready map when the array is empty or every permission is already
 * held. Otherwise createIntent packs the names into a request action, and parseResult zips the
 * names with the returned grant codes.
 */
package activity.result.contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, @JvmSuppressWildcards Boolean>>? {
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        // One missing permission makes this null; e.g. CAMERA granted and LOCATION denied gives
        // null.
        return if (allGranted) {
            val result = input.associateWith { true }
            SynchronousResult(result)
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, @JvmSuppressWildcards Boolean> {
        // A non-OK result or a missing Intent gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        // zip stops at the shorter list, so 3 names with 2 codes give 2 entries; a repeated name
        // keeps its last value.
        return permissions.toList()
            .zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED })
            .toMap()
    }

    companion object {
        private const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
