/*
 * Hosts a toolbar and a ViewPager of ranking tabs, one RankingListFragment per tab, built from the
 * tab list that ProductRankingTabViewModel emits. onAttach creates both view models, onCreateView
 * inflates the binding, and onViewCreated wires Rx subscriptions into viewDisposables before
 * requesting tabs; onDestroyView clears them. Home presses go through a throttled subject into a
 * back press. Tab-load errors reach TabsObserver, whose retry re-emits into tabListVm.tabsRelay.
 */
package ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.oblanex.isNotNullOrEmpty
import catalogue.header.HeaderNavigationFragment
import app.binding.TabPagerBinding2
import app.catalogue.Gender
import disposables.DisposableBag
import subjects.StateSubject
import app.productlist.ProductRankingTabViewModel
import app.productlist.ProductTabList
import app.productlist.ProductTabViewModel
import app.settings.BundleArgument
import app.settings.NetworkMonitor
import app.settings.SingletonHolder
import app.settings.autoClearedValue
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.TabSelectedAdapter
import com.dorritor.ja.catalogue.ext.setOnPageChangeListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RankingListTabFragment : HeaderNavigationFragment() {

    lateinit var viewModel: ProductRankingTabViewModel
    lateinit var tabListVm: ProductTabViewModel
    @Inject lateinit var networkStateObserver: NetworkMonitor

    var binding by autoClearedValue<TabPagerBinding2>()
        private set
    private val tabReselectedSubject = StateSubject<SingletonHolder>()
    private val viewDisposables = DisposableBag()
    /**
     * Both default to null when missing from the arguments; storeId picks the title and is handed
     * to every page, and gender picks the initial tab.
     */
    private val storeId by BundleArgument<String?>("arg_store_id", null)
    private val gender by BundleArgument<String?>("arg_gender", null)

    override val screenTitle: String get() = "ProductRanking"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so both models exist before onViewCreated subscribes and before
        // ReloadTabsAction2 reads tabListVm.
        viewModel = ViewModelProvider(this, viewModelFactory)
          .get(ProductRankingTabViewModel::class.java)
        tabListVm = ViewModelProvider(this, viewModelFactory)
          .get(ProductTabViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_list_tab, container, false)
        return binding.root
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun setUpViewModels() {
        firebaseAnalyticsManager.logUaEvent("header_menu", "click_cart")
    }

    override fun onDestroyView() {
        // Cleared before super so the subscriptions from onViewCreated, which touch binding, stop
        // with the view; the next onViewCreated creates them again.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home is consumed and routed through the subject instead of navigating directly,
                // so the throttle applies.
                tabReselectedSubject.onNext(SingletonHolder.instance)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // set support ActionBar
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }
        val scheduler = AndroidSchedulers.mainThread()
        // throttleFirst passes only the first press in each 400 ms window, so taps 100 ms apart
        // cause one onBackPressed.
        tabReselectedSubject.observeOn(scheduler)
          .throttleFirst(400, TimeUnit.MILLISECONDS)
          .subscribeBy { requireActivity().onBackPressed() }
          .addTo(viewDisposables)

        viewModel.tabList.observeOn(AndroidSchedulers.mainThread())
          .subscribeBy {
              // A non-empty storeId selects the store top-selling title; null or empty gives the
              // general ranking title.
              val title = if (storeId.isNullOrEmpty()) R.string.text_ranking
                        else R.string.text_personalization_frequently_visited_store_top_selling_ranking
              binding.titleText.setText(resources.getString(title))
              val tabItems = it.items
              binding.viewPager.adapter = TabPagerAdapter(childFragmentManager, tabItems, storeId)
              // The limit equals the tab count, so with 3 tabs every created page stays retained.
              binding.viewPager.offscreenPageLimit = tabItems.size
              binding.tabLayout.setupWithViewPager(binding.viewPager)
              binding.tabLayout.addOnTabSelectedListener(
                  TabSelectedAdapter(TabSelectedExpander(this@RankingListTabFragment))
              )
              // Initial tab: a gender argument wins; otherwise the tab whose id equals selectedId
              // is selected and logged.
              tabItems.forEachIndexed { index, tabItem ->
                  if (gender.isNotNullOrEmpty()) {
                      // gender is not lowercased, so it must already be lowercase: tabs Women, Men
                      // give [women, men] and gender men selects index 1, while an unmatched
                      // gender gives -1, for which getTabAt returns null and nothing is selected.
                      val genders = tabItems.map { it.tabName.lowercase(Locale.ROOT) }
                      val genderIndex = genders.indexOf(gender)
                      binding.tabLayout.getTabAt(genderIndex)?.select()
                  } else {
                      when (it.selectedId) {
                          // return@forEachIndexed skips just this item, like continue, so without
                          // a selectedId no tab is chosen.
                          null -> return@forEachIndexed
                          tabItem.id -> {
                              binding.tabLayout.getTabAt(index)?.select()
                              val tabName = tabItems[index].tabName.lowercase(Locale.ROOT)
                              firebaseAnalyticsManager.logRankingScreen(this@RankingListTabFragment, tabName)
                          }
                      }
                  }
              }
              binding.viewPager.setOnPageChangeListener(TabPageChangeListener(this@RankingListTabFragment))
              // Tab-load errors from tabListVm go to TabsObserver, which offers a retry snackbar
              // on the ViewPager.
              tabListVm.observeTabSelection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = TabsObserver(this@RankingListTabFragment))
                .addTo(viewDisposables)
          }
          .addTo(viewDisposables)

        // Issued after the subscriptions above are attached; all four arguments are null.
        viewModel.loadTabs(null, null, null, null)
    }

    class TabPagerAdapter(
        manager: FragmentManager,
        val tabItems: List<ProductTabList.Item>,
        val storeId: String?
    ): FragmentPagerAdapter(manager) {
        override fun getCount(): Int = tabItems.size

        override fun getPageTitle(position: Int): CharSequence = tabItems[position].tabName

        override fun getItem(position: Int): Fragment {
            // The uppercased tab name must equal a Gender constant name: a tab named men looks up
            // MEN, and a name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            val tabGenderString = tabItems[position].tabName.uppercase(Locale.ROOT)
            val tabGender = Gender.valueOf(tabGenderString)
            return RankingListFragment().apply {
                arguments = Bundle().also {
                    it.putString("genderEnum", tabGender.name)
                    it.putString("storeId", storeId)
                }
            }
        }
    }
}
