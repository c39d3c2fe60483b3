/*
 * Shows the membership screen, bound to a MembershipViewModel that is created in onAttach, before
 * any other callback uses it. The binding built in onCreateView is read by the later view
 * callbacks. A Qualtrics survey is shown only after both the "qualtrics" fragment result and the
 * Qualtrics initialization callback have arrived, in either order, and only while the feature flag
 * allows it. onPause restores screen brightness, hides the logo and disposes subscriptions, and
 * onResume resubscribes and reinitializes the view model.
 */
package app.member

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.home2.MembershipViewModel
import catalogue.header.HeaderNavigationFragment
import com.qualtrics.digital.IQualtricsProjectInitializationCallback
import com.qualtrics.digital.InitializationResult
import com.qualtrics.digital.Qualtrics
import app.binding.ToolbarRecyclerBinding2 as FragmentMemberBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import app.settings.FeatureFlagsConfiguration
import app.settings.autoClearedValue
import disposables.DisposableBag
import screen.getScreenWidth

class MemberFragment : HeaderNavigationFragment(),
  IQualtricsProjectInitializationCallback {

  /**
   * Assigned in onCreateView, so onViewCreated, onPause and onHiddenChanged depend on the view
   * having been created first.
   */
  var binding by autoClearedValue<FragmentMemberBinding>()
  lateinit var viewModel: MembershipViewModel
  /**
   * These two flags form a handshake: whichever event arrives second sees the other flag already
   * set and triggers the survey display.
   */
  private var resultReceived = false
  private var projectInitialized = false
  private val viewDisposables = DisposableBag()
  private val stopDisposables = DisposableBag()
  private val destroyDisposables = DisposableBag()
  /**
   * Must be assigned before onAttach, which copies it into the view model; otherwise lateinit
   * access throws UninitializedPropertyAccessException.
   */
  lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

  override val screenTitle: String get() = "member"

  init {
    // Registered in init because activity-result launchers must be registered before the fragment
    // is created; on return the view model handles the result and then refetches membership groups
    // with true.
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

      viewModel.onActivityReturn(it)
      viewModel.fetchMembershipGroups(true)
    }
  }

  override fun setUpViewModels() {
    AnalyticsTracker.logUaEvent(firebaseAnalyticsManager, "header_menu", "click_cart")
  }

  private fun hideHeaderView() {
    // Clears the top margin as well as hiding the logo, so the header leaves no leftover gap.
    val params = binding.logoImage.layoutParams as FrameLayout.LayoutParams
    params.topMargin = 0
    binding.logoImage.layoutParams = params
    binding.logoImage.visibility = View.GONE
    binding.logoImage.invalidate()
  }

  private fun setScreenBrightness(brightness: Float) {
    // Applies only while attached to an activity; with no activity this does nothing.
    activity?.apply {
      val layoutParams: WindowManager.LayoutParams = this.window.attributes
      layoutParams.screenBrightness = brightness
      this.window.setAttributes(layoutParams)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val factory = viewModelFactory
    // Scoped to this fragment, so the same view model survives view recreation until the fragment
    // itself is destroyed.
    viewModel = ViewModelProvider(this, factory).get(MembershipViewModel::class.java)
    viewModel.observeData()
    viewModel.featureFlagsConfiguration = featureFlagsConfiguration
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Marks the result as received; if the Qualtrics project is already initialized, the survey is
    // displayed right away, otherwise run shows it later.
    setFragmentResultListener("qualtrics") { _, _ ->
      resultReceived = true
      if (projectInitialized) {
        val qualtrics = Qualtrics.instance()
        if (featureFlagsConfiguration.isQualtricsEnabled()) {
          qualtrics.display(requireContext())
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching, because the fragment framework adds the returned root to the
    // container.
    binding = FragmentMemberBinding.inflate(inflater, container, false)
    binding.uiState = viewModel
    binding.featureFlagsConfiguration = featureFlagsConfiguration
    return binding.root
  }

  override fun onDestroyView() {
    viewDisposables.dispose()
    destroyDisposables.dispose()
    // Clears promotion items along with the view so a recreated view starts without stale items.
    viewModel.promotionItems.clear()
    super.onDestroyView()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    if (!hidden) {
      // Reinstalls this fragment's toolbar as the action bar when it becomes visible again, since
      // another fragment may have replaced it.
      requireAppCompatActivity().setSupportActionBar(binding.toolbar)
    }
  }

  override fun onPause() {
    super.onPause()
    viewModel.isStoreSelected.set(false)
    // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's system setting.
    setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    hideHeaderView()
    stopDisposables.dispose()
    // Stops the view model's subscriptions while paused; onResume restores them through
    // resubscribe.
    viewModel.disposables.dispose()
  }

  override fun onResume() {
    super.onResume()
    viewModel.resubscribe()
    viewModel.initialize()

    // Reads the flags through the view model's copy, which onAttach set.
    if (viewModel.featureFlagsConfiguration.isStoreSwitchBackEnabled()) {
      viewModel.storeSelectionUseCase.switchBackToCurrentStore(false)
    }


  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Example: a 1080-pixel-wide screen gives width 864 and countValue 172 (864 × 0.2 = 172.8,
    // truncated by toInt).
    val width = ((getScreenWidth(requireContext()) * 0.8).toInt())
    binding.pageValue = (width)
    binding.countValue = ((width * 0.2).toInt())
  }


  // Called once the Qualtrics project has been initialized.
  override fun run(results: MutableMap<String, InitializationResult>?) {
    // Set before the check, so a fragment result that arrives later also displays the survey.
    projectInitialized = true
    if (resultReceived) {
      val qualtrics = Qualtrics.instance()
      if (featureFlagsConfiguration.isQualtricsEnabled()) {
        qualtrics.display(requireContext())
      }
    }
  }

}
