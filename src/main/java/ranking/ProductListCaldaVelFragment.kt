/*
 * Sets a toolbar with an up arrow as the activity's action bar and embeds a product list
 * configured from this fragment's arguments and the fixed list name "CaldaVel". onAttach fetches
 * the recommendation view model, onCreateView inflates the binding and hands it that view model,
 * and onViewCreated installs the toolbar and adds the child list. Because the toolbar is set in
 * onViewCreated, it always uses the binding created in onCreateView just before.
 */
package ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ToolbarBinding2 as FragmentProductListCaldaVelBinding
import app.productlist.ProductRecommendationViewModel
import app.settings.autoClearedValue
import catalogue.header.HeaderNavigationFragment
import com.dorritor.ja.catalogue.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Hosts a ProductListFragment for the "CaldaVel" list, passing through this fragment's
 * string arguments.
 */
class ProductListCaldaVelFragment : HeaderNavigationFragment() {
    /**
     * The title is empty, and onViewCreated also hides the toolbar title.
     */
    override val screenTitle: String get() = ""

    lateinit var viewModel: ProductRecommendationViewModel

    private var binding by autoClearedValue<FragmentProductListCaldaVelBinding>()

    private val viewDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Using the activity as owner returns the same view model instance to every fragment of
        // this activity that asks with the same class.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ProductRecommendationViewModel::class.java)
    }

    override fun setUpViewModels() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductListCaldaVelBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun isTrackingEnabled(): Boolean = false

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow arrives as android.R.id.home and acts like Back; other items
            // return false so that other handlers may take them.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).apply {
            // The toolbar comes from the binding inflated in onCreateView, so this must run after
            // it.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }

        // Each argument is read as a nullable string, and a missing key is passed on as null.
        val schemes = arguments?.getString("schemes")
        val url = arguments?.getString("url")
        val eventId = arguments?.getString("eventId")
        val itemIds = arguments?.getString("itemIds")
        val storeId = arguments?.getString("storeId")
        val title = arguments?.getString("title")
        val gender = arguments?.getString("gender")

        val productListFragment = ProductListFragment.newInstance(
            schemes,
            url,
            eventId,
            itemIds,
            storeId,
            title,
            gender,
            "CaldaVel"
        )

        val childFragmentManager = childFragmentManager
        // The child is added only when none is already present, so recreating the view keeps
        // the restored instance in the container.
        if (childFragmentManager.findFragmentByTag(ProductListFragment::class.java.name) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.product_list_container, productListFragment, ProductListFragment::class.java.name)
                .commit()
        }
    }
}
