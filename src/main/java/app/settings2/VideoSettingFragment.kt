/*
 * Screen listing video autoplay options. onCreateView sends option taps from the view model
 * through a throttle and a ripple-length delay to VideoSettingChangeLambda. It also inflates the
 * toolbar and the list, and fills the list from the stored video setting through
 * VideoSettingSelectLambda. Subscriptions kept in disposables15 live until onDestroyView clears
 * them.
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
import app.model.home.VideoAutoPlaySettingViewModel
import app.action.ObservableUserSettings
import app.settings.autoClearedValue
import catalogue.header.HeaderNavigationFragment
import com.dorritor.ja.catalogue.R
import app.binding.RecyclerToolbarBinding as FragmentVideoSettingBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import disposables.DisposableBag
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers

open class VideoSettingFragment : HeaderNavigationFragment() {

    private var binding by autoClearedValue<FragmentVideoSettingBinding>()

    lateinit var viewModel: VideoAutoPlaySettingViewModel

    @Inject
    lateinit var commonPreferencesDataManager: ObservableUserSettings

    /**
     * This is created with the fragment rather than the view, so a recreated view reuses the same
     * adapter object.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()

    val disposables15: DisposableBag = DisposableBag()

    override val screenTitle get() = ""

    /**
     * Injection runs here so that commonPreferencesDataManager is set before onCreateView uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoAutoPlaySettingViewModel::class.java)
        // throttleFirst passes the first selection and drops any others for 400 ms, so taps at 0,
        // 150 and 450 ms yield those at 0 and 450. Each one that passes is then delayed by the
        // delay_ripple integer, read as milliseconds.
        viewModel.optionSelections.throttleFirst(400L, TimeUnit.MILLISECONDS).delay(
            this.resources.getInteger(R.integer.delay_ripple).toLong(),
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = VideoSettingChangeLambda(this)
        ).addTo(disposables15)
        with(FragmentVideoSettingBinding.inflate(inflater, container, false)) {
            binding = this
            requireAppCompatActivity().apply {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            // Each emitted setting goes to VideoSettingSelectLambda with the new section, and that
            // same section is then passed to y.
            if (adapter.j() == 0) {
                val listSection = com.xwray.groupie.Section()
                commonPreferencesDataManager.observeVideoSetting().subscribeBy(
                    onNext = VideoSettingSelectLambda(listSection, viewModel)
                )
                adapter.y(listSection)
            }
        }
        return binding.root
    }

    /**
     * Clearing before super disposes of the selection and save subscriptions; the next
     * onCreateView subscribes again.
     */
    override fun onDestroyView() {
        disposables15.clear()
        super.onDestroyView()
    }

    override fun setUpViewModels() {
        firebaseAnalyticsManager.logUaEvent(
                "header_menu", "click_cart"
        )
    }

    /**
     * The toolbar's up arrow acts as back; any other item returns false, leaving it unhandled
     * here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireAppCompatActivity().onBackPressed()
                true
            }
            else -> false
        }
    }

    companion object
}
