/*
 * Switches the search screen's content between history and keyword results, driven by two view
 * models. The parent's SearchViewModel supplies the hasQuery flag that the property callback
 * watches. An activity-scoped keyword list model supplies the streams that feed the paging
 * adapter, its status, the query events and the favourite hearts. Visibility changes are posted to
 * the view's queue as VisibilityTask steps, so they run after the current work and in the order
 * posted. The view models are bound in onAttach, while the callback and streams belong to the
 * view, are released in onDestroyView and are set up again for each new view.
 */
package app.catalogue2

import analytics.AnalyticsTracker2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.config.Endpoint
import app.account2.LinkageContract
import app.action.RegionStore
import app.binding.HomeTabsBinding
import app.favorite.bridge.SearchViewModel
import app.injection.Injectable
import app.navigation.Navigator
import app.productlist.ProductItem2
import app.settings.DebouncedFlag
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor
import app.settings.autoCleared
import com.dorritor.ja.catalogue.R
import com.quamenix.design.paging.PagingAdapter
import favorite.FavoriteSkuActionMenuDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.productlist.SearchViewModel as KeywordProductListViewModel

/**
 * The search screen's contents, under ProductSearchFragment: the search history while no query
 * is typed, and the keyword product list once a keyword search runs. The query and the list
 * belong to the view models of the parent search screen, so its search bar and back handling
 * drive this screen.
 */
class SearchContentsFragment : Fragment(), Injectable {

    /**
     * These are lateinit, so reading one before it is set throws. onAttach already reads
     * viewModelFactory, so injection must be done by then.
     */
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    @Inject lateinit var networkStateObserver: NetworkMonitor
    @Inject lateinit var accountRepositoryProvider: LinkageContract<*, *>
    @Inject lateinit var doubleClickPreventer: DebouncedFlag
    @Inject lateinit var regionPreferences: RegionStore
    @Inject lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    @Inject lateinit var endpoint: Endpoint

    lateinit var viewModel: SearchViewModel
    lateinit var keywordProductListViewModel: KeywordProductListViewModel

    var binding10: HomeTabsBinding by autoCleared()

    private val disposables = CompositeDisposable()

    /** Shows the history again when the query is cleared, and hides it while one is typed. */
    private val queryCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The callback can fire while the fragment has no view; it then has nothing to post to
            // and returns.
            val root = view ?: return
            // hasQuery is read afresh rather than taken from propertyId, so any property change
            // re-checks it.
            if (viewModel.hasQuery.get()) {
                root.post(VisibilityTask(this@SearchContentsFragment, 1))
            } else {
                root.post(VisibilityTask(this@SearchContentsFragment, 3))
                // Posts on one view run in the order they were posted, so step 3 always runs
                // before SHOW_HISTORY.
                root.post(VisibilityTask(this@SearchContentsFragment, SHOW_HISTORY))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With a parent, both fragments share its SearchViewModel and so its hasQuery flag; with
        // no parent, this fragment gets its own.
        val owner = parentFragment ?: this
        viewModel = ViewModelProvider(owner, viewModelFactory)[SearchViewModel::class.java]
        // Scoped to the activity, so it outlives this fragment's views.
        keywordProductListViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[KeywordProductListViewModel::class.java]
        // The keyword results are kept under the search screen's tab key. The list takes them from
        // its attach on, before its screen can start a preset's search.
        keywordProductListViewModel.key = requireArguments().getString("unique_key", NavigationTab.HOME.key)
        keywordProductListViewModel.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding10 = DataBindingUtil.inflate(inflater, R.layout.fragment_search_contents, container, false)
        binding10.setSearchViewModel(keywordProductListViewModel)
        // Uses the view's lifecycle, not the fragment's, so the layout stops observing when the
        // view is destroyed.
        binding10.lifecycleOwner = viewLifecycleOwner
        return binding10.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = binding10.recyclerView
        // A new adapter is built for each view and is filled from productListSubject's emissions.
        val adapter = PagingAdapter(ProductListCellFactory(keywordProductListViewModel, resources))
        adapter.attachToRecyclerView(recyclerView)
        adapter.registerAdapterDataObserver(ListDataObserver(recyclerView))
        // Until a search has run, the history is shown in place of the list.
        view.post(VisibilityTask(this, if (keywordProductListViewModel.hasSearched) 2 else 3))
        viewModel.hasQuery.addOnPropertyChangedCallback(queryCallback)

        // Each emission replaces the adapter's contents. Every item's layoutData must be a
        // ProductItem2, or the cast throws.
        disposables += keywordProductListViewModel.productListSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { data -> adapter.setContents(data.items.map { it.layoutData as ProductItem2 }, false) }
        disposables += keywordProductListViewModel.uiEventSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { adapter.applyStatus(it, true) }
        // Empty queries are dropped, so clearing the bar neither switches the content nor logs
        // anything.
        disposables += keywordProductListViewModel.searchQueryEvents
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { query ->
                view.post(VisibilityTask(this, 0))
                view.post(VisibilityTask(this, 2))
                // Logged on every non-empty emission, repeated queries included.
                firebaseAnalyticsManager.logSearchResult(this, query)
            }
        // A row's heart (API v2): the SKU picker opens for its product, as on the ranking list.
        disposables += keywordProductListViewModel.favoriteSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (productId, priceGroup) ->
                FavoriteSkuActionMenuDialog.create(productId, priceGroup).apply {
                    // Inside apply, this refers to the dialog, so the tracking action receives the
                    // dialog.
                    disposables += favoriteChanged.subscribeBy(onNext = SearchResultTrackingAction(this))
                }.show(parentFragmentManager, null)
            }
    }

    override fun onDestroyView() {
        // Without this removal, each recreated view would add one more callback to a view model
        // that can outlive it.
        viewModel.hasQuery.removeOnPropertyChangedCallback(queryCallback)
        // clear, unlike dispose, leaves the composite usable for the next view's subscriptions.
        disposables.clear()
        super.onDestroyView()
    }

    /** Brings the list back to its first row when rows are inserted or moved in. */
    class ListDataObserver(@JvmField val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
        /**
         * Posting lets the adapter's notification finish before the reset task runs.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            recyclerView.post(ResetTask(this, 0))
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            recyclerView.post(ResetTask(this, 1))
        }
    }

    companion object {
        /** VisibilityTask's step that shows the history (any value other than 0 to 3). */
        private const val SHOW_HISTORY = 4

        /**
         * The key is stored under unique_key, which onAttach reads; when it is absent, HOME's key
         * is used.
         */
        fun newInstance(uniqueKey: String) = SearchContentsFragment().apply {
            arguments = Bundle().apply { putString("unique_key", uniqueKey) }
        }
    }
}
