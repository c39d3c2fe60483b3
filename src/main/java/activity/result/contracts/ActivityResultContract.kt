package activity.result.contracts

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(
        context: ComponentActivity,
        input: I
    ): Intent

    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): O

    /**
     * The default of null means no answer is ready, so the intent is always launched.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * The wrapper lets a null O count as a ready answer, apart from a null "no answer".
     */
    public class SynchronousResult<T>(val value: T)
}
