/*
 * Reports a throwable to the owning repository as an ErrorInfo result.
 */
package app.productlist

import app.catalogue.ErrorInfo
import kotlin.jvm.internal.Lambda

internal class ErrorRetryHandler(private val owner: ProductSearchRepository, private val retry: Boolean) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // The attached ToggleFavoritesAction reuses this handler's owner and retry flag.
        owner.emitResult(ErrorInfo(p1, null, ToggleFavoritesAction(owner, retry)))
    }
}
