/*
 * Wraps the value of an ErrorState's connection state in a CellStatus and sends it on
 * eventSubject; a null connectionState passes null.
 */
package app.storeselection

import app.catalogue.ErrorState
import paging.CellStatus
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda

class StatusValueEmitter(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (ErrorState) -> Unit {
    public override fun invoke(it: ErrorState) {
        viewModel.eventSubject.c(CellStatus(it.connectionState?.value))
    }
}
