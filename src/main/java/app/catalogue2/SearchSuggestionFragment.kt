/*
 * Shows search suggestions from the suggestion view model held in the activity's view model store.
 * The SuggestionType passed in the arguments decides which sections to list. The view model is
 * fetched in onAttach and the type is read in onCreate, both before onViewCreated subscribes to
 * the suggestion subject on the main thread. Each emission rebuilds the whole list, with a
 * LayoutCell(4) in place of any empty section, then resets and refills the item list state that
 * the recycler's adapter holds. onDestroyView disposes the subscription and clears the binding.
 */
package app.catalogue2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.adapter.ItemListState
import app.binding.RecyclerBinding12
import io.reactivex.rxkotlin.addTo
import app.favorite.bridge.SearchViewModel as SuggestionViewModel
import app.injection.Injectable
import disposables.DisposableBag
import app.response.SchedulerProvider
import io.reactivex.rxkotlin.subscribeBy
import app.search2.KeywordSuggestionModel
import app.util.isNullOrEmpty
import app.viewmodel.ViewModels
import javax.inject.Inject
import payment.LayoutCell
import payment.PaymentListCell
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

/**
 * Fragment that displays search suggestions.
 */
internal class SearchSuggestionFragment : Fragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SuggestionViewModel
    lateinit var searchType: SuggestionType

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses rely on that.
     */
    private var binding: RecyclerBinding12? = null
    /**
     * Replaced after each dispose, so the next onViewCreated adds its subscription to a new bag
     * rather than the disposed one.
     */
    private var disposables = DisposableBag()
    /**
     * Lives as long as the fragment, not the view, so each new adapter in onViewCreated wraps this
     * same list state.
     */
    private val listAdapter = ItemListState()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModels.get(
            requireActivity().viewModelStore,
            viewModelFactory,
            SuggestionViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precondition: the arguments must hold a SuggestionType under this key. A missing value
        // makes the cast to the non-null type throw.
        searchType = arguments?.getSerializable("search_suggestion_items") as SuggestionType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerBinding12.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        disposables.dispose()
        disposables = DisposableBag()
        // Detaches the adapter, which still holds listAdapter, before the binding is dropped.
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val observable = viewModel.suggestionSubject.asObservable()
        observable.observeOn(SchedulerProvider.mainThread())
            .subscribeBy(onNext = { param ->
                val list = ArrayList<Item<*>>()
                val (_, model) = param
                when (searchType) {
                    // KEYWORDS lists keywords first, then a category header with categories, then
                    // a features header with features. CATEGORY and FEATURES list only their own
                    // section, with no header.
                    SuggestionType.KEYWORDS -> {
                        val keywords = model.keywords
                        if (keywords.isNullOrEmpty()) {
                            list.add(LayoutCell(4))
                        } else {
                            list.addAll(keywords?.map { PaymentListCell(viewModel, it) } ?: emptyList())
                        }
                        list.add(SuggestionHeaderCell(SuggestionType.CATEGORY))
                        appendCategoryItems(this, list, model.categories)
                        list.add(SuggestionHeaderCell(SuggestionType.FEATURES))
                        appendFeatureItems(this, list, model.features)
                    }
                    SuggestionType.CATEGORY -> appendCategoryItems(this, list, model.categories)
                    SuggestionType.FEATURES -> appendFeatureItems(this, list, model.features)
                }
                listAdapter.reset()
                listAdapter.update(list, true)
            }).addTo(disposables)
        // Each new view gets a new GroupAdapter that wraps the same listAdapter, which holds the
        // items from the latest emission.
        binding!!.recyclerView.adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>().also {
            it.add(listAdapter)
        }
    }

    companion object {
        /**
         * Adds one PaymentListCell per category, or a single LayoutCell(4) when the list is null
         * or empty.
         */
        private fun appendCategoryItems(
            fragment: SearchSuggestionFragment,
            list: ArrayList<Item<*>>,
            categories: List<KeywordSuggestionModel.CategoryEntry>?
        ) {
            if (categories.isNullOrEmpty()) {
                list.add(LayoutCell(4))
            } else {
                list.addAll(
                    categories?.map { PaymentListCell(fragment.viewModel, it) } ?: emptyList())
            }
        }

        /**
         * Adds one PaymentListCell per feature, or a single LayoutCell(4) when the list is null or
         * empty.
         */
        private fun appendFeatureItems(
            fragment: SearchSuggestionFragment,
            list: ArrayList<Item<*>>,
            featureItems: List<KeywordSuggestionModel.FeatureItem>?
        ) {
            if (featureItems.isNullOrEmpty()) {
                list.add(LayoutCell(4))
            } else {
                list.addAll(
                    featureItems?.map { PaymentListCell(fragment.viewModel, it) } ?: emptyList())
            }
        }
    }
}
