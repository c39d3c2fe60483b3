/*
 * Contract for a presenter's read-only loading and ErrorInfo streams and for cancelling its work.
 */
package app.catalogue
import io.reactivex.internal.operators.observable.ObservableHide


interface ViewStateSource {

    fun loadingStates(): ObservableHide<out Boolean>

    fun states(): ObservableHide<out ErrorInfo>

    fun dispose()
}
