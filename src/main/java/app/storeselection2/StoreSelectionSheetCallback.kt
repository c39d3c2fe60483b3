/*
 * Handles the location permission dialog's dismissal. Every outcome records that the dialog was
 * dismissed, and a plain dismiss with coarse location granted also removes the given cell from its
 * section.
 */
package app.storeselection2

import app.permission.PermissionFragment
import com.dorritor.ja.catalogue.ext.hasCoarseLocationPermission
import com.xwray.groupie.Section

class StoreSelectionSheetCallback(
    private val fragment: StoreSelectionFragment,
    private val adapter: Section,
    private val item: StoreSelectionCellItem
) : PermissionFragment.PermissionDismissListener {
    override fun onDismiss() {
        fragment.storeSelectionViewModel.permissionDialogDismissed.setValue(true)

        if (fragment.hasCoarseLocationPermission()) {
            fragment.apply {
                restoreScrollPending = false
                val cell = this@StoreSelectionSheetCallback.item
                val cellAdapter = this@StoreSelectionSheetCallback.adapter
                // The cell stops reporting to the section before it is removed. Its position is
                // read before removal because the range notification needs its old index.
                cell.parentObserver = null
                val position = cellAdapter.getItemPosition(cell)
                cellAdapter.items.remove(cell)
                cellAdapter.notifyItemRangeRemoved(position, 1)
                cellAdapter.refreshEmptyState()
                storeSelectionViewModel.isLocationPermissionGranted.set(true)
            }
        }
    }

    override fun onDismissCancelled() {
        fragment.storeSelectionViewModel.permissionDialogDismissed.setValue(true)
    }

    override fun onDismissCompleted() {
        fragment.storeSelectionViewModel.permissionDialogDismissed.setValue(true)
    }
}
