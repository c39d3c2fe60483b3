/*
 * Shows a two-level category browser for one gender, with parent categories in `firstRecyclerView`
 * and the selected parent's child items in `secondRecyclerView`. The view model's streams drive
 * it: `categoryState` fills both lists, `clickedCategory` swaps the child list or opens a web
 * page, `categoryResults` routes category deep links, and `observeState` shows a retry dialog. The
 * subscriptions go into one `CompositeDisposable` in `onViewCreated`, and that composite is
 * cleared in `onDestroyView`. Both view models are fetched in `onAttach`, so they exist before any
 * view callback.
 */
package app.category

import analytics.AnalyticsTracker2 as AnalyticsTracker
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cms.model.CategoryDestination
import app.cms.model.WebDestination
import app.home.banner.DeepLinkHandler
import app.injection.Injectable
import app.menu.CategoryMenu
import app.navigation.Navigator
import app.settings.FeatureFlagsConfiguration
import app.settings.WebUriMatcher as UriRouter
import app.settings.autoCleared
import paging.CellStatus
import paging.ItemState
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R
import app.binding.DualRecyclerBinding as FragmentNewCategoryContentBinding
import api.config.Endpoint
import decoration.GridSpacing
import home.HomeContentPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import util.disposedBy
import search.CategoryViewModel
import java.util.Locale
import kotlin.reflect.KProperty
import javax.inject.Inject

class CategoryContentFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    @Inject
    lateinit var endpoint: Endpoint

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker

    lateinit var viewModel: CategoryViewModel

    lateinit var homeUriListenerViewModel: HomeContentPresenter

    /**
     * The gender comes from the `args_gender` argument; if it is missing, this gives an empty
     * string, and that string is still passed to `selectGender` and compared against emitted
     * selections.
     */
    val gender
        get() = arguments?.getString("args_gender").orEmpty()

    /**
     * Built on the first error and kept, so later errors show the same dialog again instead of
     * stacking new ones.
     */
    private var errorDialog: AlertDialog? = null

    private var binding: FragmentNewCategoryContentBinding by autoCleared()
    /**
     * Each view lifetime adds its subscriptions here, and `onDestroyView` releases them.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * `viewModelFactory` must already be injected at this point, because reading an unset lateinit
     * property throws. Both view models are scoped to this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)
        homeUriListenerViewModel =
            ViewModelProvider(this, viewModelFactory).get(HomeContentPresenter::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewCategoryContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // `clear()` disposes the current subscriptions but leaves the composite usable, so a
        // recreated view can subscribe again in `onViewCreated`. Without it, old callbacks would
        // keep writing to the destroyed view's binding.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child list has a fixed two-column placeholder cell from `SubCategorySearchFactory`.
        val adapter = PagingAdapter<CategoryMenu.ChildItem>(
            SubCategorySearchFactory(resources, viewModel)
        )
        adapter.run {
            this.placeholderCount = 8
            this.applyStatus(ItemState(), true)
            this.attachToRecyclerView(binding.secondRecyclerView)
        }
        var categoryAdapter: PagingAdapter<CategorySearchFactory.CategoryItem>
        // The column count from resources sets how wide the parent-category placeholder cells
        // span.
        val adapterFactory = CategorySearchFactory(
            resources.getInteger(R.integer.product_search_category_list_column_num),
            viewModel
        )
        categoryAdapter = PagingAdapter<CategorySearchFactory.CategoryItem>(adapterFactory).apply {
            this.placeholderCount = 16
            this.applyStatus(ItemState(), true)
            this.attachToRecyclerView(binding.firstRecyclerView)
        }

        val density = resources.displayMetrics.density
        // `SPACING` is in dp and becomes whole pixels here. For example, 8 × density 2.0 gives 16
        // px. Only the child list gets this decoration.
        val spacing = (SPACING * density).toInt()
        binding.secondRecyclerView.addItemDecoration(GridSpacing(spacing))

        viewModel.observeState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val dialog = errorDialog ?: run {
                        // The general error text and the offline note share one message, separated
                        // by a line break.
                        val message = "${requireContext().getString(R.string.text_app_error_general)}\nOS: Offline"
                        AlertDialog.Builder(requireContext(), R.style.CustomDialog)
                            .setTitle(R.string.text_system_error)
                            .setMessage(message)
                            .setPositiveButton(R.string.text_retry) { _, _ -> viewModel.selectGender(gender) }
                            .setNegativeButton(R.string.text_ok) { dialog, _ -> dialog.dismiss() }
                            .create()
                            .also { dialog -> dialog.setOnShowListener { } }
                            .also { dialog -> errorDialog = dialog }
                    }
                    dialog.show()
                    categoryAdapter.applyStatus(CellStatus(0), true)
                    adapter.applyStatus(CellStatus(0), true)
                }
            )
            .disposedBy(disposables)
        // Requests data for this fragment's gender. The dialog's retry button repeats this same
        // call.
        viewModel.selectGender(gender)
        viewModel.categoryState.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = { selection ->
                val isAll = selection.gender == gender
                categoryAdapter.setContents(
                    selection.categories.mapIndexed { index, item ->
                        CategorySearchFactory.CategoryItem(
                            isSelected = when (isAll) {
                                true -> index == selection.selectedPosition
                                else -> index == 0
                            },
                            category = item
                        )
                    },
                    true
                )
                if (isAll) {
                    // Assumes the category list is non-empty and selectedPosition is within range; an
                    // empty list or stale index throws here on the main thread.
                    adapter.setContents(selection.categories[selection.selectedPosition].childItems, true)
                } else {
                    // A selection for another gender falls back to the first category's children,
                    // matching the flag set above.
                    adapter.setContents(selection.categories[0].childItems, true)
                }
            }
        )
            .disposedBy(disposables)
        // Both analytics events below are logged for every click, whichever branch runs.
        viewModel.clickedCategory.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = { selection ->
                if (selection.category.childItems.isNotEmpty()) {
                    // Only the adapter's CategorySearchItem rows are indexed, so selection.oldPosition
                    // counts real category cells and skips any placeholder rows. The old selection
                    // flag is cleared in place before the child list is replaced.
                    binding.firstRecyclerView.adapter?.let { rv ->
                        (0 until categoryAdapter.itemCount).map { index -> categoryAdapter.getItem(index) }
                            .filterIsInstance<CategorySearchFactory.CategorySearchItem>()
                            .apply { get(selection.oldPosition).item.isSelected = false }
                            .apply { rv.notifyItemChanged(selection.oldPosition) }
                    }
                    // Replaces the child list with the clicked parent's children. The new parent's
                    // selected flag is not set here.
                    adapter.setContents(selection.category.childItems, true)
                } else {
                    // A parent with no children acts as a link. Only a `WebDestination` opens
                    // anything, and any other destination or a null one is ignored.
                    selection.category.destination?.let { nav ->
                        when (nav) {
                            is WebDestination -> {
                                navigator.openUrl(nav.url, nav.title)
                            }
                            else -> Unit
                        }
                    }
                }
                firebaseAnalyticsManager.logUaEvent(
                    "cms",
                    "click_cms_content",
                    "${selection.category.destination?.category}_${selection.category.destination?.label}",
                    genderTag = gender.uppercase(Locale.ROOT)
                )
                firebaseAnalyticsManager.logUaEventFull(
                    eventCategory = "search_by_category",
                    eventAction = "search_by_category",
                    eventLabel = "click_category",
                    itemName = selection.category.name
                )

            }
        )
            .disposedBy(disposables)
        // Each emission is a pair: `first` is the item name used for analytics, and `second` is
        // the destination. Only a `CategoryDestination` is acted on.
        viewModel.categoryResults.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = { item ->
                item.second.let { nav ->
                    when (nav) {
                        is CategoryDestination -> {

                            // The click event is logged before routing, so it is recorded even if
                            // routing leaves the screen.
                            firebaseAnalyticsManager.logUaEvent(
                                "cms",
                                "click_cms_content",
                                "${nav.category}_${nav.label}",
                                genderTag = gender.uppercase(
                                    Locale.ROOT
                                )
                            )

                            // A new router and handler are built for each result, bound to the
                            // current activity and to the destination's title, and the destination
                            // URL is parsed and routed through them.
                            UriRouter(
                                DeepLinkHandler(
                                    navigator,
                                    requireActivity(),
                                    featureFlagsConfiguration as app.settings.UiState,
                                    homeUriListenerViewModel.disposable.g1ImsStoreId6,
                                    endpoint,
                                    nav.title
                                )
                            ).route(Uri.parse(nav.url))
                            // The category-search event uses the pair's name, not a field of the
                            // destination.
                            firebaseAnalyticsManager.logUaEventFull(
                                eventCategory = "search_by_category",
                                eventAction = "search_by_category",
                                eventLabel = "click_category",
                                itemName = item.first
                            )
                        }
                        else -> Unit
                    }
                }
            }
        )
            .disposedBy(disposables)
    }

    companion object {
        /**
         * Item spacing in dp for the child grid, converted to pixels in `onViewCreated`.
         */
        private const val SPACING = 8
        /** The delegated properties' references, as Java reads them off the class. */
        @JvmField val bindingDelegates = arrayOf<KProperty<Any?>>(CategoryContentFragment::binding)
    }
}
