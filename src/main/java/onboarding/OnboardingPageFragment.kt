/*
 * Sets up the onboarding pager and reacts to its events. onCreateView wires the pager, adapter and
 * indicator, and forwards each selected position to the activity-scoped view model. On each
 * lastPageEvent, observed on the main thread, it replaces the fragment in the activity's container
 * with SmsAuthFragment. The subscription is held in a DisposableBag that lasts as long as the
 * view.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.TabPagerBinding
import app.models.CountProvider
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.SmsAuthFragment
import app.onboarding.OnboardingViewModel as PageViewModel
import app.payment2.ContentFragment
import com.dorritor.ja.catalogue.R
import disposables.DisposableBag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The wallet intro that the onboarding activity opens: its layout's pager (lib_payment_fragment_onboarding) shows the
 * four pages of [OnboardingPagerAdapter] under their indicator. Each page taken tells the pages' shared view model
 * (its pageChangeEvent); the last page's start button leads on to the SMS check, in the activity's container.
 */
class OnboardingPageFragment : ContentFragment() {

    private val disposables = DisposableBag()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TabPagerBinding>(inflater, R.layout.lib_payment_fragment_onboarding, container, false)
        // Scoped to the activity, so every fragment under that activity gets this same instance
        // and its events.
        val viewModel = ViewModelProvider(requireActivity()).get(PageViewModel::class.java)
        binding.pager.adapter = OnboardingPagerAdapter(childFragmentManager)
        binding.indicator.setViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = viewModel.pageChangeEvent.emit(position)
        })
        viewModel.lastPageEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                (requireActivity() as? CountProvider)?.let {
                    // Runs only when the activity is a CountProvider; otherwise the event is
                    // dropped. getCount() is passed where replace() expects the container view id.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(it.getCount(), SmsAuthFragment())
                        .commit()
                }
            }).addTo(disposables)
        return binding.root
    }

    override fun onDestroyView() {
        // A fresh subscription is made on every onCreateView, so without this clear each past view
        // would add one more handler acting on lastPageEvent.
        disposables.clear()
        super.onDestroyView()
    }
}
