/*
 * Shared no-argument callback that does nothing; IqTooltip uses it as a default.
 */
package tooltip

import kotlin.jvm.internal.Lambda

object NoOpSupplier : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
