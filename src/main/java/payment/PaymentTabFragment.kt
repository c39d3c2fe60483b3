/*
 * Hosts the payment view pager under an app bar and a toolbar that serves as the activity's action
 * bar. onAttach enables the options menu, injects dependencies and creates this fragment's
 * PaymentTabViewModel. onCreateView wires the pager adapter, page listener, tab strip and tab
 * listeners, then installs the toolbar. The toolbar's home button cancels and finishes the hosting
 * activity.
 */
package payment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.TabbedToolbarBinding
import app.di.ScreenHost
import app.payment2.ContentFragment
import app.ui.tabs.TabClickAction
import com.dorritor.ja.catalogue.R
import javax.inject.Inject

class PaymentTabFragment : ContentFragment(), ScreenHost {
    companion object {
        private const val DEFAULT_INDEX = 0

        /** Read by the tab touch listener before it acts. */
        const val initMarker = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and read again by the page listener when a page is selected.
     */
    lateinit var binding: TabbedToolbarBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, onOptionsItemSelected is not called for the toolbar's home item.
        setHasOptionsMenu(true)
        // Must come before the next line, which reads the lateinit viewModelFactory and would
        // throw if it were unset.
        injectDependencies()
        // The result is discarded. The call only creates or reuses the view model in this
        // fragment's own store.
        ViewModelProvider(this, viewModelFactory).get(PaymentTabViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, b: Bundle?): View {
        binding = DataBindingUtil.inflate<TabbedToolbarBinding>(inflater, R.layout.lib_payment_fragment_card_tab, container, false)
        binding.apply {
            // childFragmentManager keeps the pages nested inside this fragment.
            viewPager.adapter = PaymentPagerAdapter(requireContext(), childFragmentManager)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // keep the app-bar expanded when switching pages
                override fun onPageSelected(position: Int) {
                    binding.appBarLayout.setExpanded(true)
                }
            })
            // connect view-pager with tab-layout
            tabLayout.setViewPager(viewPager)

            // handle tab clicks and touches
            tabLayout.setOnTabClickListener(TabClickAction(this@PaymentTabFragment, 22))
            // The range 0..1 assumes exactly two tabs; getTabAt returns null past the last
            // tab, so a shorter tab strip would throw here.
            for (index in 0..1) {
                // Each tab gets its own TabTouchListener that carries its index.
                tabLayout.getTabAt(index)
                    .setOnTouchListener(TabTouchListener(this@PaymentTabFragment, index))
            }

            // connect toolbar with action-bar (Activity)
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(binding.toolbar)
                // This shows the up button, which later arrives as android.R.id.home.
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            (activity as? Activity)?.let {
                // RESULT_CANCELED tells the caller that nothing was completed.
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }
            return true
        }
        // Returning false lets other handlers process the item.
        return false
    }
}
