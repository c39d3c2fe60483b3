/*
 * Runs the payment settings screen. It builds its view model in onAttach, and onCreate and
 * onCreateView depend on that because the lifecycle calls onAttach first. The account stream sets
 * list visibility and the switch state. The view model's event streams turn into a toast, a
 * biometric prompt, web pages and a deactivation screen. Subscriptions made in onAttach and
 * onResume go into the view model's disposables. Those made in onCreate go into the fragment's own
 * set, which is disposed in onDestroy. onResume also refreshes the manager state and turns
 * processing off when the device cannot authenticate.
 */
package payment

import app.events.AnalyticsEvent
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.consent.ui.ConsentToggleListener
import app.databinding.ItemBinding
import app.di.BackHandler
import app.di.ScreenHost
import app.models.BiometricCallbackAdapter
import app.models.CountProvider
import app.onboarding.IndexedFunction
import app.models.WebPageFragment
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject
import payment3.AccountCountMapper
import payment3.FunctionConsumer

class CardSettingFragment : Fragment(), ScreenHost, BackHandler {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: PaymentOptionViewModel
  lateinit var binding: ItemBinding
  /** Cancels the running biometric check; the callback drops it once used. */
  var cancellationSignal: android.os.CancellationSignal? = null
  private val disposables = CompositeDisposable()

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The provider is scoped to this fragment, so the view model lives as long as the fragment and
    // not the activity.
    val factory = ViewModelProvider(this, viewModelFactory)
    viewModel = factory.get(PaymentOptionViewModel::class.java)

    val manager = viewModel.manager
    // Each accounts emission is mapped to a count. The count first sets list visibility through
    // ItemCountObserver and then reaches SwitchStateUpdater. retry(0) adds no resubscription, so
    // an error ends the chain.
    val f0 = manager.accountsSubject
        .map(IndexedFunction(AccountCountMapper, 22))
    val k = f0.doOnNext(FunctionConsumer(ItemCountObserver(viewModel), 21))
    val l = k.retry(0)
    val c1 = SwitchStateUpdater(viewModel)
    // This subscription belongs to the view model's disposables, so it outlives neither that view
    // model nor depends on this fragment's onDestroy.
    l.subscribe(FunctionConsumer(c1, 22))
        .addTo(viewModel.disposables)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val vm = viewModel
    // All these handlers show toasts or change fragments, so the streams are observed on the main
    // thread.
    val q = AndroidSchedulers.mainThread()
    val l = vm.processingEvents.observeOn(q)
    val b = l.subscribe(
        FunctionConsumer({ _: AnalyticsEvent ->
          Toast.makeText(
            context, R.string.text_uqpay_device_authentication_available, Toast.LENGTH_SHORT)
            .show() }, 16))
    b.addTo(disposables)

    val l1 = vm.biometricEvents.observeOn(q)
    val b1 = l1.subscribe(
        FunctionConsumer({ _: AnalyticsEvent ->
            val z0 = BiometricCallback(this)
            // Each biometric event creates a new prompt and a new single-thread executor, and the
            // prompt delivers its callbacks on that executor rather than on the main thread.
            val prompt = BiometricPrompt(
                this,
                Executors.newSingleThreadExecutor(),
                BiometricCallbackAdapter(z0)
            )
            val builder = BiometricPrompt.PromptInfo.Builder()
            builder.setTitle(getString(R.string.lib_payment_text_uqpay_biometricauthentication_title))
            builder.setDescription(getString(R.string.lib_payment_text_uqpay_biometricauthentication_description))
            // true by default
            builder.setConfirmationRequired(true)
            // set to true if pin/password/pattern should be accepted for authentication attempts
            builder.setDeviceCredentialAllowed(true)
            prompt.authenticate(builder.build())
        }, 17))
    b1.addTo(disposables)

    val resources = resources
    val c3 = vm.cardEvents.throttleClicks(resources)
        .subscribe(
          FunctionConsumer({ _: AnalyticsEvent ->
            showWebPage(
                this,
                getString(R.string.lib_payment_setting_contact_us_web_url),
                getString(R.string.text_uqpay_inquiry))
          }, 18))
    c3.addTo(disposables)

    val resources1 = resources
    val d2 = vm.removeEvents.throttleClicks(resources1)
        .subscribe(
          FunctionConsumer({ _: AnalyticsEvent.RefreshPaymentOptionEvent ->
            showWebPage(
                this,
                getString(R.string.lib_payment_setting_how_to_use_web_url),
                getString(R.string.text_uqpay_how_to_uqpay))
          }, 19))
    d2.addTo(disposables)

    val resources2 = resources
    val e2 = vm.errorEvents.throttleClicks(resources2)
        .subscribe(FunctionConsumer({ _: AnalyticsEvent.RefreshPaymentOptionEvent ->
          val host = requireActivity()
          if (host is CountProvider) {
            val count = host.getCount()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // The deactivation screen is added on top of this one and placed on the back stack, so
            // pressing back returns here.
            transaction.addToBackStack("")
            transaction.add(count, CardDeactivateFragment())
            transaction.commit()
          }
        }, 20))
    e2.addTo(disposables)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ItemBinding.inflate(inflater, container, false)
    binding.setItem(viewModel)
    // The switch listener is attached after setItem so that it acts on a binding that already has
    // the view model.
    binding.handler.switchView.setOnCheckedChangeListener(ConsentToggleListener(2, this))
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The disposables are disposed with the fragment, not the view, so subscriptions made in
    // onCreate keep working when the view is recreated.
    disposables.dispose()
  }

  override fun onBackPressed2(): Boolean {
    return true
  }

  companion object {
    const val requestCode = 0

    /**
     * Replaces the content of the activity's CountProvider container with a web page for url and
     * title, without the onboarding start button. Because the transaction goes on the back stack,
     * back restores the settings screen. When the activity is not a CountProvider, nothing is
     * shown.
     */
    fun showWebPage(fragment: CardSettingFragment, url: String, title: String) {
      fragment.run {
        val host = requireActivity()
        if (host is CountProvider) {
          val count = host.getCount()
          val transaction = requireActivity().supportFragmentManager.beginTransaction()
          val webPageFragment = WebPageFragment()
          webPageFragment.arguments = Bundle(3).apply {
            putString("url", url)
            putString("title", title)
            putBoolean("show_onboarding_start_button", false)
          }
          transaction.replace(count, webPageFragment, null)
          transaction.addToBackStack(null)
          transaction.commit()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on the io scheduler with no result or error handlers, and the subscription is kept in
    // the view model's disposables.
    viewModel.manager.observeState(3)
        .subscribeOn(Schedulers.io())
        .subscribe()
        .addTo(viewModel.disposables)

    val context = requireContext()
    val manager = context.getSystemService("keyguard") as? KeyguardManager
    // false when the device has neither a secure lock screen nor usable biometrics
    var result = true
    // result stays true if strong or weak biometrics can authenticate, or if the keyguard reports
    // a secure device. For example, no usable biometrics together with no lock screen gives false.
    if (BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)
        != BiometricManager.BIOMETRIC_SUCCESS) {
      if (manager == null || !manager.isDeviceSecure) {
        result = false
      }
    }
    if (!result) {
      // Only turns processing off. Nothing here sets it back to true when authentication becomes
      // possible.
      viewModel.setProcessing(false)
    }
  }
}
