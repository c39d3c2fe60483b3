/*
 * Shows a non-cancelable, full-screen bottom-sheet dialog that hosts FlutterHostFragment as a
 * child and passes it the "initialGender" argument. It reads and drives the activity's
 * GlobalNavViewModel. Once the toolbar icon is laid out, iqAvailabilityEvents produce tooltips
 * through TooltipBinder. A searchOpened event dismisses the dialog, and each combined emission of
 * toggleOnEvents and iqUrlSource can open a URL through navigator. Every subscription goes into
 * one CompositeDisposable that is cleared in onDestroyView and onDestroy, and activeTooltip is set
 * by TooltipBinder and torn down with the view.
 */
package app.flutter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorritor.ja.catalogue.R
import app.binding.CoordinatorBinding as FragmentFlutterNavigationBinding
import com.dorritor.ja.catalogue.ext.OneShotLayoutListener
import app.settings.autoClearedValue
import analytics.AnalyticsTracker2
import app.injection.Injectable
import app.oblanex.StringUtils
import app.navigation.Navigator
import home.GlobalNavViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber
import tooltip.TooltipController
import viewmodel.getViewModel

class FlutterNavigationFragment : DialogFragment(), Injectable {
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = BottomSheetDialog(requireContext(), R.style.FullScreenOverlayStyle)
		dialog.setCancelable(false)
		return dialog
	}

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var firebaseAnalyticsManager: AnalyticsTracker2

	var binding: FragmentFlutterNavigationBinding by autoClearedValue()

	val disposables = CompositeDisposable()

	lateinit var globalNavigationViewModel: GlobalNavViewModel

	var bottomNavigationHeight = 0

	var activeTooltip: TooltipController? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val activity = requireActivity()
		// The view model is obtained through the activity, not this fragment, so the tooltip
		// actions and this dialog see the same instance.
		globalNavigationViewModel =
			activity.getViewModel(viewModelFactory,
				GlobalNavViewModel::class.java)


		// On first creation there is no saved state and bottomNavigationHeight stays 0.
		savedInstanceState?.let {
			bottomNavigationHeight = it.getInt(
				EXTRA_BOTTOM_NAVIGATION_HEIGHT
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Passing no parent with attachToRoot false leaves attaching the returned root to the
		// dialog.
		binding = FragmentFlutterNavigationBinding.inflate(inflater, null, false)
		binding.setState(globalNavigationViewModel)
		// Reset on every new view; ShowBottomNavAction later sets it back to true.
		globalNavigationViewModel.tooltipVisible.set(false)
		val ivAvaterNonOverlaped =
			binding.appBar.toolbarView.item.iconView

		// Shows the IQ tooltip once the icon has been laid out
		val viewActivityCreated: () -> Unit = {
			globalNavigationViewModel.iqAvailabilityEvents
				.observeOn(AndroidSchedulers.mainThread()).map { it.content }
				.subscribeBy(onNext = TooltipBinder(this, ivAvaterNonOverlaped))
				.addTo(disposables)
		}

		// The iqAvailabilityEvents subscription is made only from this layout callback, so no
		// tooltip is built before the icon has been laid out.
		val vto1 = ivAvaterNonOverlaped.viewTreeObserver
		vto1.addOnGlobalLayoutListener(
			OneShotLayoutListener(ivAvaterNonOverlaped, viewActivityCreated)

		)

		// Logged once per view creation, and only if the value is already true at that moment.
		if(globalNavigationViewModel.iqAvailable.get()){
			firebaseAnalyticsManager.logIqDisplay()
		}

		// dismissAllowingStateLoss avoids the exception a plain dismiss throws once state has been
		// saved.
		globalNavigationViewModel.searchOpened
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(onNext = {
				dismissAllowingStateLoss()
			})
			.addTo(disposables)

		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		disposables.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// clear(), unlike dispose(), leaves the composite reusable, so a recreated view can add
		// new subscriptions to it.
		disposables.clear()
		activeTooltip?.let {
			val balloon = it.balloon
			balloon.dismiss()
			balloon.onDestroy(it.lifecycleOwner)
		}
		// Dropping the reference means a later onDestroyView does not dismiss the same balloon
		// twice.
		activeTooltip = null
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Restored in onCreate under the same key.
		outState.putInt(EXTRA_BOTTOM_NAVIGATION_HEIGHT,
			bottomNavigationHeight)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Timber.d("++++++ Dialog view created")
		val transaction = childFragmentManager.beginTransaction()
		val initialGender = arguments?.getString("initialGender")
		val builder = yo.j_2.d_2(FlutterHostFragment::class.java)
		builder.i = yo.s.texture
		val flutterHostFragment = builder.a() as FlutterHostFragment
		// If the built fragment has no arguments bundle, the gender is silently not passed.
		flutterHostFragment.arguments?.putString("initialGender", initialGender)
		// After recreation the child manager may already hold a restored host under this tag, so a
		// second one is not added; the transaction is committed only in that case.
		if (childFragmentManager.findFragmentByTag(FlutterHostFragment::class.java.name) == null) {
			transaction.add(
				R.id.flutter_view_container,
				flutterHostFragment, FlutterHostFragment::class.java.name
			)
			transaction.commit()
		}
		(view.parent as? View)?.let { v ->
			BottomSheetBehavior.from<View>(v).let { behavior ->
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				// Expanded and not draggable, together with setCancelable(false), keeps the sheet
				// at full height and impossible to swipe away.
				behavior.isDraggable = false
			}
		}


		// combineLatest emits nothing until both streams have emitted once, and then emits on
		// every new value of either, so a new iqUrlSource value alone also re-triggers opening.
		val show = Observables.combineLatest(globalNavigationViewModel.toggleOnEvents, globalNavigationViewModel.iqUrlSource)

		// Each item pairs the toggle value with qurl, whose first element is a page key and whose
		// second is the URL.
		show.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(onNext = {
				val (_, qurl) = it
				val (_, oo) = qurl
				Timber.d("+++++++++ open IQ window with url $oo, page key: ${qurl.first}")
				fun go(){
					// A URL meant for a page other than the current one is ignored.
					if(qurl.first != globalNavigationViewModel.currentPageInfo.pageKey){
						return
					}
					if(StringUtils.isNotEmpty(oo)){
						// When the fragment is detached and context is null, the title falls back
						// to an empty string.
						navigator.openUrl(oo, context?.getString(R.string.text_iq_chat_inquiry).orEmpty(), false)
					}
				}
				go()
			})
			.addTo(disposables)
	}

	companion object {
		/**
		 * Bundle key shared by onSaveInstanceState and onCreate.
		 */
		private const val EXTRA_BOTTOM_NAVIGATION_HEIGHT = "bottomNavigationHeight"
	}
}
