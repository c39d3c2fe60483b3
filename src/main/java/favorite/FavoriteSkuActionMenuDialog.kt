/*
 * Shows a bottom sheet in which a product's colour groups can be favourited, all driven by a
 * FavoriteViewModel. The view model is fetched in onAttach, so it exists before setupDialog uses
 * it. setupDialog inflates the layout and loads the product when an id was passed. It also
 * attaches a paging adapter and subscribes to the view model's relays: favourites refresh the
 * list, a size event dismisses the sheet, states and messages go to the snackbar view, and
 * favourite changes are re-emitted to listeners. onStart sizes the sheet, and onDestroy disposes
 * every subscription and then emits dismissEvents.
 */
package favorite

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamenix.design.paging.PagingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.handle
import app.binding.ListScreenBinding
import util.DoubleClickGuard.getScreenHeight
import app.favorites.FavoriteViewModel
import app.injection.Injectable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.settings.NetworkMonitor
import app.settings.SingletonHolder
import app.settings.autoClearedValue
import subjects.StateSubject

class FavoriteSkuActionMenuDialog : BottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var networkStateObserver: NetworkMonitor

    /**
     * Set in onAttach, and setupDialog, analyticsManager and viewModel all read it, so none of
     * them may run before the fragment is attached.
     */
    lateinit var favoriteSkuActionMenuViewModel: FavoriteViewModel

    /**
     * Assigned in setupDialog and read later by the bottom sheet callback registered in onStart.
     */
    private var binding by autoClearedValue<ListScreenBinding>()
    /**
     * Holds every subscription made in setupDialog, and onDestroy disposes them all at once.
     */
    private val disposables = CompositeDisposable()

    /** The dialog's own subscriptions, disposed when it is destroyed (the added-to-cart dialog adds to them). */
    val subscriptions: CompositeDisposable get() = disposables

    /**
     * Null when the fragment has no arguments, in which case setupDialog loads no product.
     */
    private val productId by lazy { arguments?.getString(KEY_PRODUCT_ID) }
    /**
     * Falls back to "00", the same default newInstance stores, so a missing price group always
     * reads as "00".
     */
    private val priceGroup by lazy { arguments?.getString(KEY_PRICE_GROUP) ?: "00" }

    // RxJava 3, as the ranking list that subscribes to them; the added-to-cart dialog reads favoriteChanged in RxJava 2.
    val colorSelectedEvents = io.reactivex.rxjava3.subjects.PublishSubject.create<SingletonHolder>()
    /**
     * Emits once, from onDestroy, after the dialog's own subscriptions are disposed.
     */
    val dismissEvents = io.reactivex.rxjava3.subjects.PublishSubject.create<SingletonHolder>()

    /** A favourite of the product changed ([colorSelectedEvents] under the name the added-to-cart dialog reads). */
    val favoriteChanged get() = hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Observable(colorSelectedEvents)

    /** The dialog's view model, which reports its wishlist operations, under the names the lists track by. */
    val analyticsManager get() = favoriteSkuActionMenuViewModel
    val viewModel get() = favoriteSkuActionMenuViewModel

    companion object {
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_PRICE_GROUP = "price_group"
        /**
         * Share of the available height used for both the sheet's minimum height and its peek
         * height.
         */
        private const val DEFAULT_DIALOG_BOX_RATE = 0.8
        /**
         * Stores the values in the arguments bundle, from which the lazy productId and priceGroup
         * read them.
         */
        fun newInstance(productId: String, priceGroup: String?): FavoriteSkuActionMenuDialog {
            return FavoriteSkuActionMenuDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_PRODUCT_ID, productId)
                    putString(KEY_PRICE_GROUP, priceGroup ?: "00")
                }
            }
        }

        /** [newInstance] under the name the ranking list opens the dialog by. */
        fun create(productId: String, priceGroup: String?) = newInstance(productId, priceGroup)
    }

    /**
     * Builds the sheet's whole content: binding, product load, colour list and subscriptions, then
     * sets the root as the dialog's content.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = ListScreenBinding.inflate(LayoutInflater.from(context), null, false)

        binding.setScreenModel(favoriteSkuActionMenuViewModel)

        // The image subscription uses only the id, while loadProduct also takes the price group.
        productId?.let {
            favoriteSkuActionMenuViewModel.loadProduct(it, priceGroup)
            favoriteSkuActionMenuViewModel.subscribeProductImage(it)
        }

        binding.favoriteColorList.layoutManager = LinearLayoutManager(requireContext())

        // Cells for the colour groups come from FavoriteSkuCellFactory, which shares this view
        // model and resources.
        val adapter = PagingAdapter(FavoriteSkuCellFactory(favoriteSkuActionMenuViewModel, resources))

        adapter.attachToRecyclerView(binding.favoriteColorList)
        binding.favoriteColorList.isFocusable = false

        // update color list
        favoriteSkuActionMenuViewModel.favoritesRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // An empty colorGroups skips setContents, so the list keeps whatever it showed
                    // before.
                    if (favoriteSkuActionMenuViewModel.colorGroups.isNotEmpty()) {
                        adapter.setContents(favoriteSkuActionMenuViewModel.colorGroups, true)
                    }
                }
                .addTo(disposables)

        // Any emission on sizeRelay closes the sheet, whatever value it carries.
        favoriteSkuActionMenuViewModel.sizeRelay.subscribeBy { dismiss() }.addTo(disposables)

        favoriteSkuActionMenuViewModel
                .observeState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // State changes and plain messages both go through the same handle call, with
                    // the snackbar view and network monitor.
                    handle(
                            it,
                            binding.snackbarView,
                            favoriteSkuActionMenuViewModel,
                            networkStateObserver
                    )
                }
                .addTo(disposables)

        favoriteSkuActionMenuViewModel
                .messagesRelay.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                   handle(
                           it,
                           binding.snackbarView,
                           favoriteSkuActionMenuViewModel,
                           networkStateObserver
                   )
                }
                .addTo(disposables)

        favoriteSkuActionMenuViewModel.favoriteChangedRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Re-emitted as a bare event, which reaches favoriteChanged subscribers
                    // through the RxJava bridge.
                    colorSelectedEvents.onNext(SingletonHolder)
                }
                .addTo(disposables)

        // Called last, so the dialog only shows the view once the list and subscriptions are
        // wired.
        dialog.setContentView(binding.root)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment through the injected factory.
        favoriteSkuActionMenuViewModel = ViewModelProvider(this, viewModelFactory).get(FavoriteViewModel::class.java)
    }

    override fun onDestroy() {
        // Disposing first stops the relays from pushing into the view before dismissEvents is
        // emitted.
        disposables.dispose()
        dismissEvents.onNext(SingletonHolder)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog, the null-safe calls below skip all sizing.
        val bottomSheetDialog = this.dialog as? BottomSheetDialog
        // Screen height minus the top of the visible frame; for example 2000 − 100 = 1900 px,
        // which the 0.8 rate turns into 1520.
        val defaultHeight = Rect().let { rect ->
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
            getScreenHeight(requireContext()) - rect.top
        }
        // design_bottom_sheet is the Material bottom sheet's container, whose behaviour is
        // adjusted here.
        bottomSheetDialog?.findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
            val dialogHeightInt = (defaultHeight * DEFAULT_DIALOG_BOX_RATE).toInt()
            it.minimumHeight = dialogHeightInt
            val behavior = BottomSheetBehavior.from(it)
            behavior.peekHeight = dialogHeightInt
            // Opens at the peek height rather than fully expanded.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // do nothing
                }

                override fun onStateChanged(bottomSheet: View, state: Int) {
                    // Bottom padding of the title bar's height is added only once the sheet is
                    // expanded and the content is at least as tall as defaultHeight.
                    if (state == BottomSheetBehavior.STATE_EXPANDED && binding.contentView.height >= defaultHeight) {
                        val titleBarHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_title_height)
                        binding.contentContainer.setPadding(0, 0, 0, titleBarHeight)
                    }
                }
            })
        }
    }
}
