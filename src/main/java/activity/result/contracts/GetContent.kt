/*
 * Requests openable content of a given MIME type through ACTION_GET_CONTENT and returns the picked
 * item's URI.
 */
package activity.result.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class GetContent : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: ComponentActivity, input: String): Intent {
        return buildGetContentIntent(context, input)
    }

    override fun getSynchronousResult(context: ComponentActivity, input: String): SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Yields null unless the result code is RESULT_OK and an Intent came back; even then the
        // Intent's data may be null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
    
    fun buildGetContentIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }
}
