/*
 * Shows a ProductListFragment under a toolbar for recommendation results, passing on the received
 * list arguments with screen context "Recommendation". onAttach takes the presenter from
 * getViewModel with the activity as owner, so it is set before onCreateView binds it into the
 * layout. onCreateView also logs a screen view whose page group depends on the fromPdp argument.
 * onViewCreated installs the toolbar as the action bar and adds the child list only if the child
 * fragment manager lacks one.
 */
package ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.productlist.ProductRecommendationListPresenter
import app.settings.autoClearedValue
import catalogue.header.HeaderNavigationFragment
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import common.getViewModel
import common.inTransaction
import app.binding.ToolbarBinding4 as FragmentProductListRecommendationBinding
import io.reactivex.disposables.CompositeDisposable

class ProductRecommendationFragment : HeaderNavigationFragment() {

    override fun isTrackingEnabled(): Boolean {
            return false
        }

    lateinit var viewModel: ProductRecommendationListPresenter

    /**
     * Assigned in onCreateView and read in onViewCreated for the toolbar.
     */
    private var binding by autoClearedValue<FragmentProductListRecommendationBinding>()

    private val viewDisposables = CompositeDisposable()

    /**
     * Only logs an analytics event with category header_menu and action click_cart.
     */
    override fun setUpViewModels() {
        firebaseAnalyticsManager.logUaEvent(
            category = "header_menu",
            action = "click_cart"
        )
    }

    override val screenTitle: String
        get() = "ProductRecommendation"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(requireActivity(), viewModelFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductListRecommendationBinding.inflate(inflater, group, false)
        binding.viewModel = viewModel
        val gender = arguments?.getString("gender")
        // getBoolean already yields false for a missing key; the elvis covers null arguments.
        val fromPdp = arguments?.getBoolean("fromPdp") ?: false
        // For example, fromPdp true gives "/app/similar_items", while false with gender "women"
        // gives "/app/you_may_also_like/women". A null gender is rendered by the template as
        // "/app/you_may_also_like/null".
        val pagePath = if (fromPdp) {
            "/app/similar_items"
        } else {
            "/app/you_may_also_like/$gender"
        }

        // Runs on every onCreateView, so each recreation of the view logs another screen view.
        firebaseAnalyticsManager.logScreen(
            pageGroup = pagePath,
            screenClass = ProductRecommendationFragment::class.java.name,
            screenName = "recommendation"
        )
        return binding.root
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up is handled as a back press and reported as consumed; other items fall through
                // with false.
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

        // With null arguments each value is null and is put into the child's Bundle as null.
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
                putString("screenContext", "Recommendation")
            }
        }

        // Added only when no ProductListFragment with this tag is already present.
        if (childFragmentManager.findFragmentByTag(ProductListFragment::class.java.name) == null) childFragmentManager.inTransaction {
            // The tag check keeps a second list out of the container when the child manager
            // already holds a restored one.
            add(
                R.id.product_list_container,
                fragment,
                ProductListFragment::class.java.name
            )
        }
    }
}
