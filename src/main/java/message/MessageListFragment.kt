/*
 * Builds the message box view in code: a TabLayout above a ViewPager with one page per MessageTab
 * value, in declaration order. onCreate asks HomeViewModel2, scoped to this fragment, to reload
 * before any page shows. The message box view model is scoped to the activity and is created
 * lazily with the injected factory.
 */
package message

import app.home.HomeViewModel2
import analytics.AnalyticsTracker2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import api.config.Endpoint
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.DebouncedFlag
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor
import com.google.android.material.tabs.TabLayout
import home.MessageBoxViewModel
import javax.inject.Inject

/**
 * The message box screen (tracked as "/message"): one tab a [MessageTab], each page chosen by
 * [MessagePagerAdapter] (the message history lists and the order status).
 */
class MessageListFragment : Fragment(), Injectable {

    @Inject
    lateinit var flexibleUpdateMapper: Navigator

    @Inject
    lateinit var viewModel: Navigator

    /** The message box's view model, the activity's one (as MessageHistoryFragment makes it); banner clicks go to it. */
    internal val destViewModel: MessageBoxViewModel by lazy {
        // Lazy, so it first runs after injection has set viewModelFactory; being activity-scoped,
        // the same instance is returned to any screen asking the activity's store for this class.
        ViewModelProvider(requireActivity(), viewModelFactory)[MessageBoxViewModel::class.java]
    }

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var endpoint: Endpoint

    @Inject
    lateinit var networkStateObserver: NetworkMonitor

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    /** The box's pages share its news and message lists (MessageHistoryFragment reads them from this screen); they load as it opens. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including after a configuration change, so the retained view
        // model reloads again then; pages reach this instance through their parent's store.
        ViewModelProvider(this, viewModelFactory)[HomeViewModel2::class.java].reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The pager's pages are child fragments, so the pager needs an id of its own that stays the
        // same when the view is made again.
        val pager = ViewPager(context).apply {
            id = com.dorritor.ja.catalogue.R.id.view_pager
            // The pages belong to childFragmentManager, so they are destroyed with this screen and
            // restored into this pager by its id.
            adapter = MessagePagerAdapter(childFragmentManager, context, MessageTab.values().toList())
        }
        // setupWithViewPager creates one tab per adapter page and takes each tab's title from the
        // adapter.
        val tabs = TabLayout(context).apply { setupWithViewPager(pager) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Height 0 with weight 1 lets the pager fill all the space left below the tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
