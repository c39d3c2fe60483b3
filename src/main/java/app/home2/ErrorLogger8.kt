/*
 * Logs any throwable at error level, prefixing its message with "error:".
 */
package app.home2

import kotlin.jvm.internal.Lambda
import logging.Logger2

internal object ErrorLogger8 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable ) {
        Logger2.e("error: ${it.message}", it)
    }
}
