/*
 * An ActivityResultContract without input that launches ACTION_PICK over any image MIME type.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one image through the system's image picker (ACTION_PICK) and returns the picked image's
 * URI as a string; a cancelled pick gives null.
 */
class PickImageContract : ActivityResultContract<Unit, String?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_PICK).setType("image/*")

    /**
     * A result code other than OK gives null even when data came back, and an OK result without
     * data gives null too.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        intent?.data?.takeIf { resultCode == Activity.RESULT_OK }?.toString()
}
