/*
 * Builds the settings menu screen. onCreateView gets the view model, routes its menu taps through
 * a throttle and delay to AppSettingMenuClickHandler, inflates the toolbar list and fills a
 * Groupie adapter with SettingsMenuItem rows filtered by the feature flag configuration. viewModel
 * and featureFlagsConfiguration are lateinit, so they must be set before onCreateView reads them.
 * All subscriptions go into one CompositeDisposable, which onDestroyView clears together with the
 * adapter.
 */
package app.settings2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import catalogue.header.HeaderNavigationFragment
import app.binding.ToolbarListBinding
import app.model.home.RegionSwitcherViewModel
import app.model.home.SettingsMenuItem
import app.list.submit
import app.region.getCode
import app.region.selectedCountry
import app.settings.CountrySwitcherConfiguration
import app.settings.FeatureFlagsConfiguration
import app.settings.NotificationDisabledConfiguration
import app.settings.ShoppingPreferencesConfiguration
import app.settings.autoClearedValue
import app.util.disposedBy
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class AppSettingFragment : HeaderNavigationFragment() {

    private var binding by autoClearedValue<ToolbarListBinding>()
    lateinit var viewModel: RegionSwitcherViewModel
    /**
     * Nullable because it is created inside the label callback and dropped in onDestroyView.
     */
    private var adapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * clear, not dispose, is used on this container, so it keeps accepting subscriptions when the
     * view is created again.
     */
    private val disposables = CompositeDisposable()
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    override val screenTitle: String get() {
        return ""
    }

    override fun setUpViewModels() {
        firebaseAnalytics.logUaEvent("header_menu", "click_cart")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(RegionSwitcherViewModel::class.java)
        this.viewModel = viewModel
        // throttleFirst lets the first tap through and drops the rest for 400 ms: taps at 0, 150
        // and 450 ms deliver only those at 0 and 450. The rest are then delayed by the
        // delay_ripple resource and handled on the main thread, where navigation runs.
        viewModel.menuSelections.throttleFirst(400, TimeUnit.MILLISECONDS)
                .delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = AppSettingMenuClickHandler(this))
                .disposedBy(disposables)
        val binding = ToolbarListBinding.inflate(inflater, container, false)
        this.binding = binding
        val activity = requireAppCompatActivity()
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val region = viewModel.region
        val selected = selectedCountry(region)
        val code = region.getCode()
        // The label is built eagerly as "<country> (<code>)". observeOn(mainThread) posts the list
        // setup to a later main-thread pass instead of running it inside onCreateView.
        Single.just("$selected ($code)").observeOn(AndroidSchedulers.mainThread()).subscribeBy(onSuccess = { country ->
            val recyclerView = binding.recyclerView
            adapter = GroupAdapter()
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            if (adapter!!.itemCount == 0) {
                // Rows follow the declaration order of SettingsMenuItem, minus the entries skipped
                // below.
                val items = Section()
                for (item in SettingsMenuItem.values()) {
                    // Skip entries the current feature flag configuration does not offer
                    if (!featureFlagsConfiguration.isIxtaVoEnabled() && item == SettingsMenuItem.IQ_CHAT_SETTING) {
                        continue
                    }
                    // Unlike the chat entry, the next three entries depend on which interfaces the
                    // configuration type implements. NotificationDisabledConfiguration hides the
                    // notification entry. Shopping preferences and the country switcher show only
                    // when their own interface is implemented.
                    if (featureFlagsConfiguration is NotificationDisabledConfiguration && item == SettingsMenuItem.NOTIFICATION_SETTING) {
                        continue
                    }
                    if (featureFlagsConfiguration !is ShoppingPreferencesConfiguration && item == SettingsMenuItem.SHOPPING_PREFERENCES) {
                        continue
                    }
                    if (featureFlagsConfiguration !is CountrySwitcherConfiguration && item == SettingsMenuItem.COUNTRY_SWITCHER) {
                        continue
                    }
                    // Every row gets the same view model and label. AppSettingMenuItem shows the
                    // label only on the country switcher row.
                    items.add(AppSettingMenuItem(viewModel, item, country))
                }
                adapter!!.submit(items)
            }
        }).disposedBy(disposables)
        return binding.root
    }

    /**
     * Clearing disposes pending delayed taps and the label callback, so no navigation or list
     * setup runs after the view is gone.
     */
    override fun onDestroyView() {
        adapter = null
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Only the Up button is handled. Other items return false so other handlers still receive
     * them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireAppCompatActivity().onBackPressed()
                return true
            }
        }
        return false
    }
}
