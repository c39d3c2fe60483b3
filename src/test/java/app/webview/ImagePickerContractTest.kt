/*
 * Robolectric tests of ImagePickerContract, the contract that lets a web page pick or capture an
 * image. handle registers a fake app for an action with the shadow package manager, so the chooser
 * offers only entries that resolve. createIntent builds a chooser and, when capture is offered,
 * prepares a capture file. parseResult then chooses between a returned data URI and that file, and
 * deletes the file when it goes unused. The lambda passed to the contract switches the camera on
 * or off.
 */
package app.webview

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePickerContractTest {

    /**
     * The test application, whose shadowed package manager makes the registrations in handle count
     * for intent resolution.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun handle(action: String, name: String) {
        val component = ComponentName("com.example.$name", "com.example.$name.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                if (action == Intent.ACTION_PICK) addDataType("image/*")
            })
        }
    }

    @Suppress("DEPRECATION")
    private fun Intent.initialIntents() =
        (getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS) ?: emptyArray()).map { (it as Intent).action }

    @Test
    fun theChooserOffersOnlyEntriesThatCanRunAndTheCameraOnlyWhenEnabled() {
        // No app can pick or capture: the chooser carries no extra entries at all.
        val bare = ImagePickerContract { true }.createIntent(app, Unit)
        assertEquals(Intent.ACTION_CHOOSER, bare.action)
        // When nothing resolves, the extra is left out entirely rather than set to an empty array.
        assertFalse(bare.hasExtra(Intent.EXTRA_INITIAL_INTENTS))

        handle(Intent.ACTION_PICK, "gallery")
        handle(MediaStore.ACTION_IMAGE_CAPTURE, "camera")
        // A capture app exists, but the camera is switched off for this page (with it on, the
        // capture entry is added: see the next test).
        val noCamera = ImagePickerContract { false }.createIntent(app, Unit)
        // Only the pick entry is listed, because its handler now resolves and capture is switched
        // off.
        assertEquals(listOf(Intent.ACTION_PICK), noCamera.initialIntents())
    }

    @Test
    fun aPickedImageWinsOverTheCaptureFileAndAnUnusedCaptureFileIsRemoved() {
        // Only a capture handler is registered this time, so the chooser's extra entries hold
        // capture alone.
        handle(MediaStore.ACTION_IMAGE_CAPTURE, "camera")
        // The app's external pictures directory, where the test counts .jpg files to follow the
        // capture file.
        val dir = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!
        fun captures() = dir.listFiles()!!.filter { it.name.endsWith(".jpg") }

        // The user picked from the gallery although a capture file was prepared: the pick is the
        // result and the empty capture file goes.
        val picker = ImagePickerContract { true }
        val chooser = picker.createIntent(app, Unit)
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE), chooser.initialIntents())
        // Building the chooser has already created one capture file.
        assertEquals(1, captures().size)
        val picked = Uri.parse("content://media/external/images/1")
        // A data intent with a URI wins: its string is returned and the prepared file is deleted.
        assertEquals(picked.toString(), picker.parseResult(Activity.RESULT_OK, Intent().setData(picked)))
        assertTrue(captures().isEmpty())

        // Cancelled: no result, and the empty capture file is removed too.
        picker.createIntent(app, Unit)
        // A cancel returns null and deletes the file made by the latest createIntent call.
        assertNull(picker.parseResult(Activity.RESULT_CANCELED, null))
        assertTrue(captures().isEmpty())

        // A photo was taken (no data intent): the written capture file is the result and stays.
        picker.createIntent(app, Unit)
        // Writing bytes makes the prepared file a taken photo. It is the only .jpg, since the
        // earlier files were removed.
        val shot = captures().single().apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // With no data intent, the result is the capture file's path, which is the same string
        // File.toString gives.
        assertEquals(shot.toString(), picker.parseResult(Activity.RESULT_OK, null))
        assertTrue(File(shot.toString()).exists())
        // The capture is forgotten, so a later cancel cannot report or delete it.
        assertNull(picker.parseResult(Activity.RESULT_CANCELED, null))
        assertTrue(shot.exists())
    }
}
