/*
 * Builds a camera intent that saves the photo to a new temp JPEG in the app's external pictures
 * folder, shared through a FileProvider URI, and returns that file's path as the result.
 * createIntent hands off to createImageFile, which stores the file in photoFile. parseResult then
 * reads photoFile and clears it, so each result needs an intent created before it.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import app.util.locale
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class CameraCaptureContract : ActivityResultContract<Unit, String?>() {
    var photoFile: File? = null

    override fun createIntent(context: Context, input: Unit): Intent =
            createImageFile(context, input)

    /**
     * The file prefix is the formatted time plus an underscore, and createTempFile adds a unique
     * part before the .jpg suffix, so two captures in the same second still get different names.
     */
    fun createImageFile(context: Context, input: Unit): Intent {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", context.locale).format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val file = File.createTempFile(
                "${timeStamp}_", // prefix
                ".jpg", // suffix
                storageDir // directory
        )
        photoFile = file
        file.createNewFile()

        val photoUri = FileProvider.getUriForFile(
                context,
                "com.dorritor.ja.catalogue.fileprovider", file
        )
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
    }

    /**
     * On RESULT_OK this returns the file path. On any other code it deletes the file and returns
     * null. In both cases photoFile is reset so a later result cannot reuse it.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return when (resultCode) {
            Activity.RESULT_OK -> photoFile?.toString()
            else -> photoFile?.apply { delete() }.let { null }
        }.also { photoFile = null }
    }
}
