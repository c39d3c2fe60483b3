/*
 * Shows a dialog built from its arguments bundle and a CaldaVelViewModel, listing a header and,
 * when the arguments ask for one, a flower section or a caldaVel section followed by a loading
 * row, in a one-column grid. The view model is fetched in onAttach, which runs before
 * onCreateDialog reads it; onCreateDialog then fills view-model fields from the arguments, builds
 * the list and subscribes to the view model's signals. Those signals drive the rest: removing the
 * loading row when data arrives, dismissing, and opening the basket, a FAQ page or a product
 * detail, with one shared debounced flag filtering repeat clicks. All subscriptions go into one
 * bag that is cleared in onDestroy, and dismissal is forwarded to the parent fragment when it
 * listens.
 */
package cartadded

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SheetBinding as DialogCartAddedBinding
import app.cart.model.CartItemGroup
import app.caldavel.CaldaVelViewModel
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.AutoClearedValues
import app.settings.DebouncedFlag
import clickguard.preventDoubleClick
import com.dorritor.ja.catalogue.R
import dialogs.showSafely
import favorite.FavoriteSkuActionMenuDialog
import disposables.DisposableBag
import io.reactivex.rxkotlin.addTo
import paging.LoadingCell
import rxextensions.waitForRipple
import app.response.SchedulerProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class CartAddedDialog : DialogFragment(), Injectable {

    private var binding: DialogCartAddedBinding by AutoClearedValues.autoClearedValue(this)
    private val disposables = DisposableBag()
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * Public so CaldaVelClearAction can call reload on it when a favorite change is reported by
     * the child dialog.
     */
    lateinit var caldaVelItem: CaldaVelSection
    /**
     * True until the first caldaVelLoaded emission, so the loading row below the caldaVel section
     * is removed exactly once.
     */
    private val firstLoad = AtomicBoolean(true)
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private lateinit var flowerSection: FlowerSectionItem

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateDialog reads it.
     */
    private lateinit var viewModel: CaldaVelViewModel


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DialogCartAddedBinding.inflate(LayoutInflater.from(requireContext()))
        binding.sheetItem = viewModel
        // Copies argument values into view-model fields; a missing bundle or key falls back to 0,
        // 0.00F or false, while the "currency" value simply stays null.
        viewModel.run {
            loadingState.set(arguments?.getInt("productCount")?:0)
            errorMessage.set(arguments?.getString("currency"))
            isEmptyState.set(arguments?.getBoolean("hasAlteration")?:false)
            progress.set(arguments?.getFloat("subtotal")?:0.00F)
            price.set(arguments?.getFloat("total")?:0.00F)
            rating.set(arguments?.getFloat("alterationTotal")?:0.00F)
            caldaVelItem = CartItemGroup(null, 0, mutableListOf())
        }
        adapter.add(CaldaVelHeaderItem(viewModel))
        // The flower flag is checked first, so with both flags true only the flower section is
        // shown; with neither, the list holds only the header and no loading row.
        if (arguments?.getBoolean("isProductTypeFlower") == true) {
            flowerSection = FlowerSectionItem(viewModel)
            viewModel.itemsRelationRelaxation()
            adapter.add(flowerSection)
            adapter.add(LoadingCell(R.layout.cell_loading_now))
        }else if (arguments?.getBoolean("isFrequentlyEnabled") == true) {
            caldaVelItem = CaldaVelSection(viewModel)
            val itemId = arguments?.getString("itemId")
            viewModel.loadCaldaVel(itemId)
            adapter.add(caldaVelItem)
            adapter.add(LoadingCell(R.layout.cell_loading_now))
        }
        // A single span lets every row take the full width, with the adapter's lookup supplying
        // each item's span size.
        binding.itemsView.layoutManager =
            GridLayoutManager(binding.itemsView.context, 1).apply {
                spanSizeLookup = adapter.spanSizeLookup
            }
        binding.itemsView.adapter = adapter

        // Started before the chains below that filter through it; its disposable shares the bag,
        // so it stops together with them in onDestroy.
        doubleClickPreventer.start()
            .addTo(disposables)
        // Read in milliseconds and applied to the basket and dismiss signals only; the
        // shipping-info signal below dismisses without this delay.
        val delayBeforeDismissMillis = resources.getInteger(R.integer.delay_ripple).toLong()
        viewModel.addToBasketSignal.preventDoubleClick(doubleClickPreventer)
            .delay(delayBeforeDismissMillis, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.main())
            .subscribe {
                dismiss()
                navigator.openBasket()
            }
            .addTo(disposables)
        viewModel.dismissSignal.preventDoubleClick(doubleClickPreventer)
            .delay(delayBeforeDismissMillis, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.main())
            .subscribe {
                dismiss()
            }
            .addTo(disposables)
        viewModel.shippingInfoSignal.preventDoubleClick(doubleClickPreventer)
            .observeOn(SchedulerProvider.main())
            .subscribe {
                dismiss()
                navigator.openWebViewIn("https://faq.shop.example/articles/FAQ/100008119#checkout_delivery")
            }
            .addTo(disposables)
        viewModel.flowerSectionLoaded
            .observeOn(SchedulerProvider.main())
            .subscribe {
                // Drops the last adapter item, the loading row added after the flower section, before
                // the section is filled in.
                adapter.removeAt(adapter.itemCount - 1)
                // If the section's view has not been bound yet, this emission removes the loading
                // row but adds no restriction rows.
                if (flowerSection.isBound) {
                    // Stretch the section to the full dialog width
                    flowerSection.binding.container.updateLayoutParams {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    flowerSection.binding.container.requestLayout()
                    val context = flowerSection.binding.recyclerView.context
                    // Four fixed rows built from string resources; only the delivery-area row is
                    // given true as its second argument.
                    val listItem = listOf(
                        FlowerRestrictionItem(
                            context.getString(R.string.text_flower_purchese_restriction_not_return_message_01),
                            false,
                            flowerSection.viewModel
                        ),
                        FlowerRestrictionItem(
                            context.getString(R.string.text_app_flower_purchese_restriction_delivery_area_message_01),
                            true,
                            flowerSection.viewModel
                        ),
                        FlowerRestrictionItem(
                            context.getString(R.string.text_flower_purchese_restriction_shipping_fee_message_01),
                            false,
                            flowerSection.viewModel
                        ),
                        FlowerRestrictionItem(
                            context.getString(R.string.text_flower_summer_delivery_notes_add_to_cart),
                            false,
                            flowerSection.viewModel
                        )
                    )
                    // Appended to the nested adapter that FlowerSectionItem owns and attaches to
                    // its inner RecyclerView on bind.
                    flowerSection.adapter.addAll(listItem)
                    flowerSection.adapter.notifyItemRangeChanged(
                        0,
                        flowerSection.adapter.itemCount - 1
                    )
                }
            }
            .addTo(disposables)

        viewModel.caldaVelLoaded
            .observeOn(SchedulerProvider.main())
            .subscribe {
                // getAndSet returns true only on the first call: the first emission removes the
                // loading row and then reloads, while every later emission only reloads.
                if (firstLoad.getAndSet(false)) {
                    adapter.removeAt(adapter.itemCount - 1)
                }
                caldaVelItem.reload()
            }
            .addTo(disposables)

        viewModel.favoriteClicked
            .observeOn(SchedulerProvider.main())
            .preventDoubleClick(doubleClickPreventer)
            .subscribe { (sku, accountUniqueId) ->
                FavoriteSkuActionMenuDialog.newInstance(sku, accountUniqueId)
                    .apply {
                        // Subscribed into the child dialog's own disposables, so the link lives as
                        // long as that dialog, and each favorite change reloads this dialog's
                        // caldaVelItem.
                        favoriteChanged
                            .observeOn(SchedulerProvider.main())
                            .subscribe(CaldaVelClearAction(this@CartAddedDialog))
                            .addTo(this.disposables)
                    }
                    .showSafely(childFragmentManager, "")
            }
            .addTo(disposables)

        viewModel.productClicked
            .preventDoubleClick(doubleClickPreventer)
            .waitForRipple(resources)
            .subscribe { cartItem ->
                dismiss()
                // Logged after dismiss and before navigation, with the clicked item's label as the
                // event value.
                viewModel.firebaseAnalyticsManager.logUaEvent(
                    "add_to_cart",
                    "click_frequently_bought_together_product",
                    cartItem.label
                )
                navigator.openProductDetail(
                    cartItem.productId.orEmpty(),
                    isFlowerProduct = cartItem.isFlowerProduct
                )
            }
            .addTo(disposables)

        // Null when there is no parent fragment or the parent does not implement
        // OnDismissListener, in which case onDismiss forwards nothing.
        dismissListener = parentFragment as? DialogInterface.OnDismissListener
        return AlertDialog
            .Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A normal commit throws IllegalStateException once the manager's state is saved; the
        // fallback adds the same fragment with a commit that permits state loss.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Fall back to a commit that tolerates state loss
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CaldaVelViewModel::class.java)
    }

    override fun onDestroy() {
        // Clearing here ends every subscription made in onCreateDialog, including the double-click
        // flag.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after super, so the parent hears of every dismissal, whether from a signal or
        // from the user.
        dismissListener?.onDismiss(dialog)
    }
}
