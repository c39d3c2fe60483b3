/*
 * Supplies the PagingAdapter with its cells. Each MessageItem2 becomes a MessageItemCell, errors
 * become an offline or failure cell, and loading, empty, trailing and placeholder states get fixed
 * layouts. The placeholder count and the placeholder cell's argument both come from the
 * message_history_list_column_num integer, which is read once at construction.
 */
package message

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import app.binding.PriceSectionBinding
import app.binding.SimpleBinding
import app.catalogue.ErrorInfo
import app.home.MessageListViewModel
import app.message.MessageItem2
import app.storeselection2.ProductEmptyItem
import bindable.AdapterItem
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.loadImage
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import paging.PlaceholderCell
import com.xwray.groupie.Item

class MessageListAdapterFactory(private val viewModel: MessageListViewModel, private val resources: Resources) : CellFactory<Any> {

    class MessageItemCell(
        val item: MessageItem2,
        private val viewModel: MessageListViewModel,
        private val resources: Resources
    ) : AdapterItem() {

        override fun getLayout(): Int = R.layout.cell_message_history

        // Each message cell takes one of the message_history_list_column_num columns.
        override fun getSpanSize(spanCount: Int, position: Int): Int =
            spanCount / resources.getInteger(R.integer.message_history_list_column_num)

        /**
         * Compares the whole MessageItem2, while isSameAs matches on id only, so a changed message
         * with the same id counts as the same row with new content.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean {
            return other is MessageItemCell && item == other.item
        }

        override fun isSameAs(other: Item<*>): Boolean {
            return other is MessageItemCell && item.id == other.item.id
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            // cell_message_history must inflate to PriceSectionBinding or this cast throws;
            // executePendingBindings applies the variables before the row is drawn.
            val b = (binding as PriceSectionBinding)
            b.setItemModel(viewModel)
            b.setHeaderModel(item)
            b.imageView.loadImage(item.imageUrl, activityPlaceHolder = R.drawable.ic_message_noimage)
            b.executePendingBindings()
        }
    }

    /**
     * Used for every error except offline; its layout receives the list view model as its single
     * bound value.
     */
    class MessageFailureCell(val viewModel: MessageListViewModel) : AdapterItem() {

        override fun getLayout(): Int = R.layout.cell_message_failure

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as SimpleBinding).setValue(viewModel)
        }
    }

    private val columnCount = resources.getInteger(R.integer.message_history_list_column_num)

    override fun emptyItem(): Item<*>? {
        return LoadingCell(R.layout.cell_message_empty, 1)
    }

    override fun errorItem(status: CellStatus): Item<*>? {
        // Only the OFFLINE connection code maps to ProductEmptyItem; any other status code, known
        // or not, falls through to MessageFailureCell.
        return when (status.code) {
            // オフライン
            ErrorInfo.ConnectionState.OFFLINE.value ->
                ProductEmptyItem(viewModel)
            // その他エラー
            else -> MessageFailureCell(viewModel)
        }
    }

    override fun trailingItem(): Item<*> {
        return LoadingCell(R.layout.cell_footer_space_100, 1)
    }

    /**
     * Equals the column count, e.g. two columns yield two placeholder cells.
     */
    override fun placeholderCount(): Int {
        return columnCount
    }

    override fun loadingItem(): Item<*> {
        return LoadingCell(R.layout.cell_loading_now, 1)
    }

    override fun placeholderItem(): Item<*> {
        return PlaceholderCell(R.layout.cell_message_placeholder, columnCount)
    }

    override fun contentItem(obj: Any): Item<*> {
        // Any object that is not a MessageItem2 throws ClassCastException here.
        val item = obj as MessageItem2
        return MessageItemCell(item, viewModel, resources)
    }
}
