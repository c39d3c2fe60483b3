/*
 * Combines a GET_CONTENT gallery picker with an optional pick-image intent and an optional camera
 * intent in one chooser. The result is then parsed by those same three contracts, tried in order.
 * The camera option appears only when a camera activity resolves and cameraEnabled returns true.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.GetContent

class ImagePickerContract(private val cameraEnabled: () -> Boolean) : ActivityResultContract<Unit, String?>() {
    private val galleryPicker = GetContent()
    private val imagePicker = PickImageContract()
    private val cameraCapture = CameraCaptureContract()

    override fun createIntent(context: Context, input: Unit): Intent {
        val hasImagePickerActivity = Intent(Intent.ACTION_PICK).setType("image/*")
                .resolveActivity(context.packageManager) != null
        val hasCameraCaptureActivity = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .resolveActivity(context.packageManager) != null

        val getContentIntent = galleryPicker.createIntent(context, "image/*")

        val pickImageIntent = if (hasImagePickerActivity) {
            imagePicker.createIntent(context, input)
        } else {
            null
        }

        val takePhotoIntent = if (hasCameraCaptureActivity && cameraEnabled()) {
            // Calls createImageFile directly rather than createIntent, so the camera contract's
            // photoFile is set and parseResult can read it later.
            cameraCapture.createImageFile(context, input)
        } else {
            null
        }

        return Intent.createChooser(getContentIntent, "").apply {
            val supplementalIntents = listOfNotNull(pickImageIntent, takePhotoIntent)
            // EXTRA_INITIAL_INTENTS adds these entries to the chooser next to GET_CONTENT. It is
            // set only when at least one of them exists.
            if (supplementalIntents.isNotEmpty()) {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, supplementalIntents.toTypedArray())
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        val result = if (resultCode == Activity.RESULT_OK) {
            val galleryPickerUri = galleryPicker.parseResult(resultCode, intent)?.toString()

            // The gallery URI is tried first, then the picker. The camera contract comes last
            // because on RESULT_OK it returns its file path whenever photoFile is set.
            galleryPickerUri
                    ?: imagePicker.parseResult(resultCode, intent)
                    ?: cameraCapture.parseResult(resultCode, intent)
        } else {
            null
        }

        // remove a capture file that was never written to
        cameraCapture.photoFile?.let {
            // A zero-length file means the camera never wrote to it. This covers cancelled
            // results, where the camera contract's own parseResult is never called.
            if (it.length() == 0L) {
                it.delete()
            }
        }
        cameraCapture.photoFile = null
        return result
    }
}
