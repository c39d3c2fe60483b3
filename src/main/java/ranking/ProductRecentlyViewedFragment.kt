/*
 * Shows a ProductListFragment under a toolbar for the recently viewed screen, passing on the list
 * arguments this fragment received and adding screen context "RecentlyViewed". onAttach takes both
 * presenters from getViewModel with the activity as owner, before onCreateView binds viewModel
 * into the layout. onViewCreated installs the binding's toolbar as the action bar, adds the child
 * list once, and relays cart-count updates to the host activity. Those subscriptions go into
 * viewDisposables, which onDestroyView clears.
 */
package ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.productlist.ProductTabViewModel
import app.productlist.RecentlyViewedListPresenter
import app.settings.NetworkMonitor
import app.settings.autoClearedValue
import catalogue.header.HeaderNavigationFragment
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import common.getViewModel
import common.inTransaction
import app.binding.ToolbarBinding3 as FragmentProductListRecentlyviewedBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ProductRecentlyViewedFragment : HeaderNavigationFragment() {

    lateinit var networkMonitor: NetworkMonitor
    lateinit var viewModel: RecentlyViewedListPresenter
    lateinit var tabListViewModel: ProductTabViewModel

    /**
     * Assigned in onCreateView and read in onViewCreated for the toolbar, so it is only usable
     * while a view exists.
     */
    var binding by autoClearedValue<FragmentProductListRecentlyviewedBinding>()

    /**
     * clear() rather than dispose() in onDestroyView keeps this container usable, so a recreated
     * view can add new subscriptions to it.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Only logs an analytics event with category header_menu and action click_cart; no view model
     * is obtained here.
     */
    override fun setUpViewModels() {
        firebaseAnalyticsManager.logUaEvent(
            category = "header_menu",
            action = "click_cart"
        )
    }

    override val screenTitle: String
        get() = "ProductRecentlyViewed"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so both lateinit fields are set before onCreateView and onViewCreated
        // use them.
        tabListViewModel = getViewModel(requireActivity(), viewModelFactory)
        viewModel = getViewModel(requireActivity(), viewModelFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductListRecentlyviewedBinding.inflate(inflater, group, false)
        binding.viewModel = viewModel
        return binding.root
    }


    override fun onDestroyView() {
        // Drops the cart-count subscription before the view goes away, so its callback cannot
        // reach requireActivity() after detachment.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home (up) button is handled as a back press and reported as consumed; every
                // other item returns false so other handlers can process it.
                requireActivity().onBackPressed()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appCompatActivity = requireAppCompatActivity()
        appCompatActivity.setSupportActionBar(binding.toolbar)

        appCompatActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // If arguments is null, every value below is null and is still put into the child's Bundle
        // under the same key.
        val schemes = arguments?.getString("schemes")
        val url = arguments?.getString("url")
        val eventId = arguments?.getString("eventId")
        val itemids = arguments?.getString("itemIds")
        val storeId = arguments?.getString("storeId")
        val title = arguments?.getString("title")
        val gender = arguments?.getString("gender")
        val fragment = ProductListFragment().apply {
            arguments = Bundle().apply {
                putString("schemes", schemes)
                putString("url", url)
                putString("eventId", eventId)
                putString("itemIds", itemids)
                putString("storeId", storeId)
                putString("title", title)
                putString("gender", gender)
                putString("screenContext", "RecentlyViewed")
            }
        }

        // Added only when the child fragment manager does not already hold the list fragment.
        if (childFragmentManager.findFragmentByTag(ProductListFragment::class.java.name) == null) {
            // Skipping when the tag exists avoids a second list in product_list_container after
            // the child manager restores its fragments; the newly built fragment is then unused.
            childFragmentManager.inTransaction {
                add(
                    R.id.product_list_container,
                    fragment,
                    ProductListFragment::class.java.name
                )
            }
        }

        // Updates are moved to the main thread before reaching the activity. The host activity
        // must implement CatalogueToolbarEvent, or the cast throws ClassCastException.
        tabListViewModel.cartCountUpdate
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { cartItemCount ->
                (requireActivity() as CatalogueToolbarEvent).onCartItemCountUpdate(cartItemCount)
            })
            .addTo(viewDisposables)
    }
}
