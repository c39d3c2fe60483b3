/*
 * Another shared no-argument callback whose invoke does nothing and returns Unit.
 */
package tooltip

import kotlin.jvm.internal.Lambda

object NoOpSupplierTwo : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
