package app.storeselection

import kotlin.jvm.internal.Lambda
import pw.a_2

object StoreListErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {
    public override fun invoke(it: Throwable) {
        // The message may be null and then appears as "null".
        a_2.a.e("error: " + it.message, it)
    }
}
