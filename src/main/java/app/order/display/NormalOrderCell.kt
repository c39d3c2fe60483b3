/*
 * Fills one order row of a list from a NormalOrderDisplayItem. bind casts the generic binding to
 * ProductInfoBinding2, rebuilds the status bar notches, joins the detail lines into the title and
 * shows or hides the return, membership and pickup buttons from the item's flags. Every click
 * listener receives the view model given at construction, so taps are handled through it rather
 * than in the cell.
 */
package app.order.display

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import app.binding.BadgeBinding
import app.binding.ProductInfoBinding2
import app.orders.AppStartViewModel
import app.settings.JpConfig2 as RegionConfig
import app.ui.adapter.AdapterItem
import app.ui.ext.setVisible
import app.ui.listeners.TapListener
import app.oblanex.isNotNullOrEmpty
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.loadImage

class NormalOrderCell(
    val viewModel: AppStartViewModel,
    @JvmField val item: NormalOrderDisplayItem,
) : AdapterItem() {

    override val layoutRes = R.layout.cell_normal_order

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast assumes the binding was inflated from layoutRes; any other binding type throws
        // ClassCastException.
        val binding = viewBinding as ProductInfoBinding2

        // Any one of the three conditions hides the footer. For example, a visible bar with a
        // visible return-detail button still hides actionsLayout, even though its notches are
        // rebuilt below.
        val hideFooter = item.orderReturnDetailButtonVisible || !item.orderStatusEnabled || !item.orderStatusBarVisible
        binding.actionsLayout.setVisible(!hideFooter)
        if (item.orderStatusBarVisible) {
            // Order status bar
            binding.actionsLayout.removeAllViews()
            val iconStrings = when (item.orderStatusBarType) {
                DeliveryType.PICKUP -> listOf(
                    R.string.text_order_status_bar_store_pickup_status_01,
                    R.string.text_order_status_bar_store_pickup_status_02,
                    R.string.text_order_status_bar_store_pickup_status_03,
                    R.string.text_order_status_bar_store_pickup_status_04,
                )

                // Under RegionConfig, shipping orders get three stages instead of four.
                DeliveryType.SHIP, DeliveryType.SHIP_US -> if (viewModel.featureFlagsConfiguration is RegionConfig) {
                    listOf(
                        R.string.text_order_status_bar_shippng_status_01,
                        R.string.text_order_status_bar_shippng_status_02,
                        R.string.text_order_status_bar_shippng_status_03,
                    )
                } else {
                    listOf(
                        R.string.text_order_status_bar_shippng_status_01,
                        R.string.text_order_status_bar_shippng_status_02,
                        R.string.text_order_status_bar_shippng_status_03,
                        R.string.text_order_status_bar_shippng_status_04,
                    )
                }

                // A visible bar with no type gets no notches, so the layout stays empty.
                null -> listOf()
            }

            // Example: PICKUP with orderStatusBarNotches 2 inflates four notches. Notch 0 is
            // enabled, notch 3 is selected, and only notches 0 and 1 are visible.
            for ((i, id) in iconStrings.withIndex()) {
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.cell_status_bar_notch, binding.actionsLayout, false)
                val childBinding = BadgeBinding.bind(view)
                childBinding.setEnabled(i == 0)
                childBinding.setSelected(i == iconStrings.lastIndex)
                // All notches are always inflated. A count of 0 or less hides them all, and a
                // count above the list size shows them all.
                childBinding.setVisible(i < item.orderStatusBarNotches)
                childBinding.setCount(id)
                binding.actionsLayout.addView(view)
            }
        }


        // Empty parts are skipped. Example: detailMessage null, totalItems "3", totalAmount "100"
        // gives "3\n100". If all three are empty, the message is empty and titleView is hidden.
        val detailMessageLines = buildList {
            if (item.detailMessage.isNotNullOrEmpty()) {
                add(item.detailMessage!!)
            }
            if (item.totalItems.isNotEmpty()) {
                add(item.totalItems)
            }
            if (item.totalAmount.isNotEmpty()) {
                add(item.totalAmount)
            }
        }
        val message = detailMessageLines.joinToString("\n")

        // Unlike actionsLayout, the footer text and divider do not depend on whether the status
        // bar is visible.
        val showStatusMessage = !item.orderReturnDetailButtonVisible && item.orderStatusEnabled

        binding.subtitleView.text = item.mainMessage
        binding.titleView.setVisible(message.isNotEmpty())
        binding.titleView.text = message
        binding.footerView.text = item.statusMessage
        binding.footerView.setVisible(showStatusMessage)
        binding.dividerView.setVisible(showStatusMessage)
        binding.discountView.setVisible(item.orderReturnDetailButtonVisible)

        binding.priceView.setVisible(item.orderOpenMembershipButtonVisible)
        binding.badgeView.setVisible(item.pickupDetailButtonVisible)
        binding.iconView.loadImage(item.imageUrl, activityPlaceHolder = R.drawable.ic_message_noimage)

        // setOnClickListener replaces any earlier listener, so rebinding does not stack handlers.
        binding.infoContainer.setOnClickListener(
            MessageBoxClickListener(
                viewModel,
                this,
                2
            )
        )
        binding.discountView.setOnClickListener(
            MessageBoxClickListener(
                viewModel,
                this,
                1
            )
        )
        binding.priceView.setOnClickListener(
            TapListener(viewModel, 18)
        )

        binding.badgeView.setOnClickListener(MessageBoxClickListener(this, viewModel))
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    data class PickupDetailButtonParameters @JvmOverloads constructor(
        val orderNumber: String,
        val pickupWindow: String,
        val pickupStoreName: String,
        val pickupStoreId: String = "",
        val quantity: String,
        val pickupCounterLocation: String = "",
    )
}
