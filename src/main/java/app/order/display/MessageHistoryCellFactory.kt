/*
 * Supplies the paged order-history list with one cell for each list state: empty, error, loading,
 * trailing space, placeholders and content. Both the placeholder count and the placeholder cell
 * use the column count read from resources. Content cells are chosen by the runtime type of each
 * OrderDisplayItem.
 */
package app.order.display

import android.content.res.Resources
import app.orders.AppStartViewModel
import app.storeselection2.ProductEmptyItem
import com.dorritor.ja.catalogue.R
import payment.LayoutCell
import com.xwray.groupie.Item
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import paging.PlaceholderCell

class MessageHistoryCellFactory(val historyAdapter: AppStartViewModel, resources: Resources) : CellFactory<Any> {

  val columnCount = resources.getInteger(R.integer.message_history_list_column_num)

  override fun emptyItem(): Item<*> {
    return LoadingCell(R.layout.cell_order_status_empty, 1)
  }

  /**
   * The status argument is ignored, so every error state yields the same item built from
   * historyAdapter.
   */
  override fun errorItem(status: CellStatus): Item<*> {
    return ProductEmptyItem(historyAdapter)
  }

  override fun trailingItem(): Item<*> {
    //use for padding, rcv
    return LoadingCell(R.layout.cell_footer_space_100, 1)
  }

  override fun placeholderCount(): Int {
    return columnCount
  }

  override fun loadingItem(): Item<*> {
    return LoadingCell(R.layout.cell_loading_now, 1)
  }

  override fun placeholderItem(): Item<*> {
    return PlaceholderCell(R.layout.cell_message_placeholder, columnCount)
  }

  override fun contentItem(content: Any): Item<*> {
    // The cast throws ClassCastException for content that is not an OrderDisplayItem. Any item
    // that is neither NormalOrderDisplayItem nor NoStatusItem falls back to the empty-message
    // layout.
    val menu = content as OrderDisplayItem
    return when (menu) {
      is NormalOrderDisplayItem -> NormalOrderCell(historyAdapter, menu)
      is NoStatusItem -> LayoutCell(3)
      else -> LoadingCell(R.layout.cell_message_empty, 1)
    }
  }
}
