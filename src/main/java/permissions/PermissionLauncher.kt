/*
 * Maps the multi-permission result to exactly one of three callbacks.
 */
package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

/**
 * Registers a request for several permissions on the activity (before it starts): [onGranted] runs
 * when every one was granted, [onDenied] when one was refused but may be asked again, and
 * [onPermanentlyDenied] when one was refused for good (no rationale to show any more).
 */
fun registerPermissionLauncher(
    activity: ComponentActivity,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onPermanentlyDenied: () -> Unit
): ActivityResultLauncher<Array<String>> =
    activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        val refused = results.filterValues { !it }.keys
        // A permission counts as refused when its value in the result is false; an empty result
        // counts as granted.
        when {
            refused.isEmpty() -> onGranted()
            // For example, camera and microphone are asked and the microphone is refused: onDenied
            // runs if its rationale would still show, otherwise onPermanentlyDenied; one refusal
            // that can be asked again outweighs any permanent ones.
            refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> onDenied()
            else -> onPermanentlyDenied()
        }
    }
