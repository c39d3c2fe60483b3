/*
 * Shows a welcome-coupon bottom sheet. onAttach obtains the view model that setupDialog binds,
 * marks as displayed, logs, and listens to: coupon events switch a HomeActivity host to the
 * membership tab and pending events dismiss the sheet, both gated by the debounced flag. onStart
 * sets the peek to 70% of the visible height and keeps the summary layout at the screen bottom
 * while the sheet slides.
 */
package app.home.banner

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.oblanex.withDebounced
import app.injection.Injectable
import app.settings.DebouncedFlag
import app.settings.NavigationTab
import app.settings.autoClearedValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.CheckoutBinding2 as DialogWelcomeCouponAppealBinding
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import home.CouponAnalyticsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import util.DoubleClickGuard

class WelcomeCouponAppealDialog : BottomSheetDialogFragment(), Injectable {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag
    /**
     * Holds every subscription made in setupDialog, including the debounced flag's own, so
     * onDestroy can clear them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in setupDialog; onDestroy and the sheet callbacks read it, so both rely on
     * setupDialog having run first.
     */
    var binding by autoClearedValue<DialogWelcomeCouponAppealBinding>()
        private set
    lateinit var viewModel: CouponAnalyticsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolving it here means viewModel is ready before setupDialog binds it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CouponAnalyticsViewModel::class.java)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogWelcomeCouponAppealBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = viewModel

        doubleClickPreventer.observeDebounced().addTo(disposables)
        viewModel.useCase.onWelcomeCouponDialogDisplayed()
        viewModel.logCouponEvent("display_welcome_coupon_dialog", "modal_dialog")
        // Events are handled on the main thread because they change the activity's navigation; a
        // host that is not a HomeActivity ignores them.
        viewModel.couponEvents.withDebounced(doubleClickPreventer).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            (activity as? HomeActivity)?.selectNavigationTab(NavigationTab.MEMBERSHIP)
        }).addTo(disposables)
        // dismissAllowingStateLoss lets a pending event close the dialog even after the host's
        // state has been saved, where a plain dismiss would throw.
        viewModel.pendingEvents.withDebounced(doubleClickPreventer).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { dismissAllowingStateLoss() }).addTo(disposables)

        dialog.setContentView(binding.root)
    }

    override fun onDestroy() {
        // The checkbox is read before the subscriptions are cleared, so a ticked box is logged
        // once as the dialog goes away.
        if (binding.termsCheckBox.isChecked) viewModel.logCouponEvent("click_do_not_show_this_message_again", "modal_dialog")
        disposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val percentage = 0.7 // 70%
        val screenDimension = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(screenDimension)
        // Height below the visible frame's top, e.g. a 2400 px screen with a top of 80 leaves
        // 2320, giving a 1624 px peek.
        val screenHeight = DoubleClickGuard.getScreenHeight(requireContext()) - screenDimension.top
        val peekHeight = (screenHeight * percentage).toInt()
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.dorritor.ja.catalogue.R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                setPeekHeight(peekHeight)
                setState(BottomSheetBehavior.STATE_COLLAPSED)
                val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    // The summary's bottom is placed at the parent's height minus the sheet's top,
                    // the screen bottom in the sheet's coordinates: parent 2400, top 776 and
                    // summary 200 give y 1424.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // translate summary layout
                        binding.summaryLayout.y = ((bottomSheet.parent as View).height - bottomSheet.top - binding.summaryLayout.height).toFloat()
                    }

                    override fun onStateChanged(view: View, newState: Int) {
                        // keep the end of the scroll view clear of the summary layout
                        if (newState == BottomSheetBehavior.STATE_EXPANDED && binding.footerLayout.height >= screenHeight) {
                            binding.scrollView.setPadding(0, 0, 0, binding.summaryLayout.height)
                        }
                    }
                }
                // position the summary layout once the sheet is laid out
                binding.root.post { callback.onSlide(binding.root.parent as View, 0f) }
                addBottomSheetCallback(callback)
            }
        }
    }

}
