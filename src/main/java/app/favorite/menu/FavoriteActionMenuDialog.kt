/*
 * Bottom-sheet menu that lists wishlist items for one product and shows whether that product was
 * already a favorite. onAttach must build the view model before setupDialog runs, because
 * setupDialog binds it, subscribes to its item stream and starts the favorite-state fetch. Each
 * list from the stream replaces the adapter rows on the main thread. An empty list clears the rows
 * and marks all items deleted. This fragment's own subscription ends in onDestroy, while the fetch
 * belongs to the view model's disposables.
 */
package app.favorite.menu

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.Injectable
import app.settings.autoClearedValue
import app.wishlist.ErrorLogger
import app.wishlist.WishlistListUpdater
import app.wishlist.WishlistViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ProductListBinding3 as DialogFavoriteActionMenuBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import qo.ListAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.subjects.PublishSubject

class FavoriteActionMenuDialog : BottomSheetDialogFragment(), Injectable {

    /**
     * Must be set before onAttach runs, because onAttach reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: WishlistViewModel

    var binding: DialogFavoriteActionMenuBinding by autoClearedValue()

    /**
     * Holds the item-stream subscription until onDestroy disposes it.
     */
    private val disposables = CompositeDisposable()

    private val adapter: ListAdapter<GroupieViewHolder> = ListAdapter()

    init {
        PublishSubject.create<Any>()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        binding =
            DialogFavoriteActionMenuBinding.inflate(LayoutInflater.from(context), null, false)
                .apply {
                    setViewModel(this@FavoriteActionMenuDialog.viewModel)
                    recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    recyclerView.adapter = adapter
                }

        viewModel.itemsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { items ->
                val sorted = items
                if (sorted.isEmpty()) {
                    // An empty list clears every row and reports ALL_ITEM_DELETED, so the sheet is
                    // never left showing stale rows.
                    adapter.removeAll()
                    viewModel.updateStatus(WishlistViewModel.WishlistStatus.ALL_ITEM_DELETED)
                } else {
                    // Wraps each item together with the shared view model, which every row binds
                    // as its summary model.
                    adapter.update(sorted.map { item ->
                        FavoriteActionMenuItem(item, viewModel)
                    })
                }
            })
            .addTo(disposables)

        // A missing product_id argument throws IllegalStateException here, before the fetch
        // starts.
        val productId = checkNotNull(arguments?.getString("product_id"))

        // Bundle.getBoolean returns false for an absent key, so this fails only when there are no
        // arguments at all. A missing flag counts as false and leads to HAS_BEEN_ADDED below.
        val status = checkNotNull(arguments?.getBoolean("favorite"))

        // The result goes to WishlistListUpdater and errors go to ErrorLogger. The subscription is
        // added to the view model's disposables, so this fragment's onDestroy does not cancel it.
        viewModel.useCase12.fetchFavoriteState(productId).subscribeBy(
            onSuccess = WishlistListUpdater(viewModel), onError = ErrorLogger
        ).addTo(viewModel.disposables)

        if (status) viewModel.updateStatus(WishlistViewModel.WishlistStatus.ADD_SUCCESSFULLY)
        else viewModel.updateStatus(WishlistViewModel.WishlistStatus.HAS_BEEN_ADDED)

        dialog.setContentView(binding.root)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, so each dialog instance gets its own. This
        // must run before setupDialog, which uses it.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(WishlistViewModel::class.java)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog or the sheet view is not found, the sheet keeps
        // its default state.
        val bottomSheet = dialog as? BottomSheetDialog
        val bottomSheetView: FrameLayout? =
            bottomSheet?.findViewById(com.dorritor.ja.catalogue.R.id.design_bottom_sheet)
        bottomSheetView?.let {
            BottomSheetBehavior.from(it).apply {
                // 直接最大まで引き伸ばす
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
