/*
 * Shows the chat setting options as a selectable list. Taps on options pass through a throttle and
 * delay to IxtaVoSettingChangeHandler, which saves the choice and updates the rows. The rows are
 * built from the stored setting by IxtaVoOptionsPopulator. The adapter belongs to the fragment
 * instance rather than the view, so it is built once and attached again to each new view.
 * viewModel and commonPreferencesDataManager are lateinit and must be set before onCreateView.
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
import app.binding.ToolbarRecyclerBinding
import app.list.submit
import app.model.home.IxtaVoSettingViewModel
import app.action.ObservableUserSettings as CommonPreferences
import app.settings.autoClearedValue
import app.util.disposedBy
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class IxtaVoSettingFragment : HeaderNavigationFragment() {

    private var binding by autoClearedValue<ToolbarRecyclerBinding>()
    lateinit var viewModel: IxtaVoSettingViewModel
    /**
     * Public so IxtaVoSettingChangeHandler can tie its save subscriptions to this view's lifetime.
     */
    val disposables = CompositeDisposable()
    /**
     * Created once per fragment, so its rows outlive onDestroyView.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()
    lateinit var commonPreferencesDataManager: CommonPreferences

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
        val viewModel = ViewModelProvider(this, viewModelFactory).get(IxtaVoSettingViewModel::class.java)
        this.viewModel = viewModel
        // Taps within 400 ms of an accepted one are dropped. The rest wait for the delay_ripple
        // resource, then run on the main thread.
        viewModel.optionSelections.throttleFirst(400, TimeUnit.MILLISECONDS)
                .delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = IxtaVoSettingChangeHandler(this))
                .disposedBy(disposables)
        val binding = ToolbarRecyclerBinding.inflate(inflater, container, false)
        this.binding = binding
        val activity = requireAppCompatActivity()
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Because the adapter survives view recreation, rows are built only the first time. Later
        // views reuse the existing rows.
        if (adapter.itemCount == 0) {
            val items = Section()
            // Each emitted setting runs the populator on this Section. The adapter holds this same
            // Section, so rows added after submit also reach the list.
            commonPreferencesDataManager.observeChatSetting().subscribeBy(onNext = IxtaVoOptionsPopulator(items, viewModel))
            adapter.submit(items)
        }
        return binding.root
    }

    /**
     * Disposes pending taps and saves that are still running for this view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Only Up is handled; other menu items return false.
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

    companion object {

    }
}
