/*
 * Runs the product search screen and connects its view models through Rx streams. Keywords from
 * the search state model reach the contents model through onQueryChanged and onSearchQueryChanged.
 * Queries the contents model emits run the activity-scoped list model's search, and its resultText
 * is written back into the input field. The order is fixed: view models are fetched in onAttach,
 * the child contents fragment is added in onCreate, and subscriptions are made in onViewCreated
 * and dropped in onDestroyView. A back handler undoes search state one step per press, and preset
 * aggregations from the arguments start a search at once.
 */
package app.productsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.catalogue2.NavigationTab
import app.catalogue2.SearchContentsFragment
import disposables.DisposableBag
import app.favorite.bridge.ProductSearchViewState
import app.favorite.bridge.SearchViewModel
import app.injection.Injectable
import app.injection.Trackable
import app.navigation.Navigator
import app.productlist.SearchViewModel as ProductListViewModel
import app.productlist.SearchViewModel.PresetAggregations
import app.response.SchedulerProvider
import app.search3.SearchSuggestionType
import app.settings.DebouncedFlag
import app.settings.autoCleared
import com.dorritor.ja.catalogue.R
import app.binding.AppBarBinding6 as FragmentProductSearchBinding
import com.dorritor.ja.catalogue.ext.registerBackHandler
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import home.GlobalNavViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import keyboard.hideKeyboard
import keyboard.showKeyboard

class ProductSearchFragment : Fragment(), Injectable, Trackable {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var doubleClickPreventer: DebouncedFlag

  var binding: FragmentProductSearchBinding by autoCleared()
  private lateinit var viewModel: ProductSearchViewState
  private lateinit var contentsViewModel: SearchViewModel
  private lateinit var keywordProductListViewModel: ProductListViewModel
  private lateinit var storeSelectionViewModel: StoreSelectionViewModel
  private lateinit var globalNavigationViewModel: GlobalNavViewModel

  /**
   * Holds every subscription made in onViewCreated; onDestroyView clears it, so each new view
   * subscribes afresh.
   */
  private val disposables = DisposableBag()

  /**
   * Falls back to the home tab key when there are no arguments, the key is absent or it maps to
   * null, so it is never null.
   */
  private val uniqueKey by lazy {
    arguments?.getString("unique_key", NavigationTab.HOME.key) ?:
        NavigationTab.HOME.key
  }

  override fun pauseTracking() {}

  /**
   * Tracking is off for this screen, and both tracking hooks do nothing.
   */
  override fun isTrackingEnabled(): Boolean = false

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The search state, contents and store selection models are scoped to this fragment, while the
    // list and global navigation models are shared at activity scope.
    viewModel = ViewModelProvider(this, viewModelFactory)[ProductSearchViewState::class.java]
    contentsViewModel = ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]
    // Activity-scoped, as the filter dialog on this screen reads the list's model.
    keywordProductListViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[ProductListViewModel::class.java]
    storeSelectionViewModel =
        ViewModelProvider(this, viewModelFactory)[StoreSelectionViewModel::class.java]
    globalNavigationViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[GlobalNavViewModel::class.java]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // From a deep link the handler just returns false. Otherwise it first clears a set isLoading,
    // then returns true when it clears hasQuery, or when the list model's loading flag was set,
    // which it clears before sending an empty query. Example: with hasQuery unset, hasSearched
    // true and loading set, a press sets hasQuery, resets hasSearched, clears loading and returns
    // true. The next press clears hasQuery and returns true, and a third returns false.
    registerBackHandler {
      if (arguments?.getBoolean("from_deep_link") != true) {
        if (contentsViewModel.isLoading.isSet()) {
          contentsViewModel.isLoading.set(false)
        }
        return@registerBackHandler when {
          contentsViewModel.hasQuery.isSet() -> {
            contentsViewModel.hasQuery.set(false)
            true
          }
          else -> {
            if (keywordProductListViewModel.hasSearched) {
              contentsViewModel.hasQuery.set(true)
            }
            if (keywordProductListViewModel.hasSearched) {
              keywordProductListViewModel.hasSearched = false
            }
            if (keywordProductListViewModel.loading.isSet()) {
              keywordProductListViewModel.loading.set(false)
              keywordProductListViewModel.querySubject.onNext("")
              return@registerBackHandler true
            }
            return@registerBackHandler false
          }
        }
      }
      return@registerBackHandler false
    }

    // The child is added only on first creation; after recreation the child FragmentManager
    // restores it, and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      childFragmentManager.beginTransaction().apply {
        add(R.id.container, SearchContentsFragment.newInstance(uniqueKey))
        addToBackStack(null)
        commit()
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val inflater = LayoutInflater.from(context)
    binding = FragmentProductSearchBinding.inflate(inflater, container, false)
    binding.searchInput.root.testIdentifier = "search_bar"
    binding.searchInput.queryInput.testIdentifier = "search_hint"
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables.clear()
  }

  override fun resumeTracking() {
  }

  override fun onStop() {
    super.onStop()
    activity?.hideKeyboard()
    globalNavigationViewModel.publishTabIndex(-1)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.setViewModel(viewModel)
    binding.setContentsViewModel(contentsViewModel)
    binding.setKeywordProductListViewModel(keywordProductListViewModel)

    disposables += doubleClickPreventer.observeDebounced()
    // Focus and the keyboard go to the input only when no preset search is starting and the
    // keyword field is null or empty, so a restored or preset keyword leaves the keyboard closed.
    if (presetAggregations == null && viewModel.keywordField.get().isNullOrEmpty()) {
      binding.searchInput.queryInput.apply {
        requestFocus()
        requireActivity().showKeyboard(this)
      }
    }
    disposables += contentsViewModel.resultText
        .q(SchedulerProvider.mainThread())
        .autoSubscribe {
          binding.searchInput.queryInput.apply {
            setText(it)
            // Puts the cursor after the text just set, for example at index 5 for "shoes".
            setSelection(it.length)
          }
        }
    disposables += viewModel.searchSubject
        .q(SchedulerProvider.mainThread())
        .autoSubscribe { keyword ->
          contentsViewModel.onQueryChanged(SearchSuggestionType.Keyword, keyword)
        }
    // A query entered or picked runs the keyword search of the contents' list.
    disposables += contentsViewModel.queryChanges
        .q(SchedulerProvider.mainThread())
        .autoSubscribe { (kind, query) -> keywordProductListViewModel.search(kind, query) }
    disposables += viewModel.loadingStateSubject
        .q(SchedulerProvider.mainThread())
        .autoSubscribe { requireActivity().hideKeyboard() }
    disposables += viewModel.errorStateSubject
        .q(SchedulerProvider.mainThread())
        .autoSubscribe { navigator.openUrlFromConfig() }
    disposables += viewModel.retryStateSubject
        .autoSubscribe {
          requireActivity().onBackPressed()
        }
    disposables += viewModel.keywordSubject.hide()
        .autoSubscribe { keyword ->
          contentsViewModel.onSearchQueryChanged(keyword)
        }

    presetAggregations?.also { preset ->
      // The contents list attaches first: it keys the list's model and takes its results.
      childFragmentManager.executePendingTransactions()
      val keyword = preset.query
      viewModel.keywordField.set(keyword)
      // The preset is stored on the list model before the search call, with the preset's own query
      // as the keyword.
      keywordProductListViewModel.pendingPreset = preset
      keywordProductListViewModel.search(SearchSuggestionType.Other, keyword)
    }

    disposables += keywordProductListViewModel.searchQueryEvents
        .q(SchedulerProvider.mainThread())
        .withDebounce(doubleClickPreventer)
        .w(400L, TimeUnit.MILLISECONDS)
        .autoSubscribe {
          // Only tabs other than home open the gender selection dialog, with an empty argument,
          // for search-query events that pass the debounce steps.
          if (uniqueKey != NavigationTab.HOME.key) {
            navigator.openGenderSelectionDialog("")
          }
        }

    storeSelectionViewModel.storeSelectionUseCase.updateSelectedStore(false)
  }

  companion object

  /**
   * This is null when the arguments are missing, lack the key or hold another type, because of the
   * safe cast. It is first read in onViewCreated.
   */
  private val presetAggregations: PresetAggregations? by lazy {
    arguments?.getSerializable("preset_aggregations") as? PresetAggregations
  }
}
