package app.home.banner

import app.function.Function0
import kotlin.jvm.internal.Lambda

object ZeroSupplier : Lambda<Int>(0), Function0<Int> {

    /**
     * Always returns zero and holds no state.
     */
    override fun invoke() = 0

}
