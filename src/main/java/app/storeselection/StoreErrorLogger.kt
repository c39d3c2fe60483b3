/*
 * Error-level Timber logging of any Throwable, with its message after "error: ".
 */
package app.storeselection

import kotlin.jvm.internal.Lambda
import timber.log.Timber

object StoreErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {
    public override fun invoke(it: Throwable) {
        Timber.e("error: " + it.message, it)
    }
}
