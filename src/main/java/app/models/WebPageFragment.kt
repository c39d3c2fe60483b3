/*
 * Shows a web page whose URL, title and start-button flag arrive as fragment arguments. onAttach
 * injects dependencies, builds and fills OkDialogModel and reports a screen name. onCreateView
 * binds the model and sets up the toolbar and WebView, and onViewCreated subscribes to model
 * events until onDestroyView. The start-button flag also decides what Up does.
 */
package app.models

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.events.AnalyticsEvent
import app.onboarding.SmsAuthFragment as PaymentInfoFragment
import app.payment2.ContentFragment
import app.payment2.ScreenController
import app.di.ScreenHost
import app.cookie.WebCookieHandler
import app.databinding.WebPageBinding2 as WebPageBinding
import com.dorritor.ja.catalogue.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class WebPageFragment : ContentFragment(), ScreenHost {

    /**
     * Read on every access; a missing bundle or key gives an empty string, which matches none of
     * the known URLs.
     */
    val url: String get() = arguments?.getString("url").orEmpty()

    @Inject
    lateinit var paymentCallback: ScreenController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cookieManager: WebCookieHandler

    lateinit var binding: WebPageBinding
    lateinit var viewModel: OkDialogModel
    /**
     * Cleared, not disposed, in onDestroyView, so it still accepts the subscription made when the
     * view is recreated.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // Must come before the lookup below, which needs viewModelFactory, and before
        // onCreateView, whose web client reads cookieManager.
        inject()
        viewModel = ViewModelProvider(this, viewModelFactory).get(OkDialogModel::class.java)
        viewModel.setParams(
            url = url,
            title = arguments?.getString("title").orEmpty(),
            showStartButton = arguments?.getBoolean("show_onboarding_start_button") ?: false
        )
        // Picks a screen name: the tutorial URL gives the landing name when the start-button flag
        // is set and the how-to-use name otherwise; unknown URLs give null and send nothing.
        when (url) {
            getString(R.string.lib_payment_membership_payment_tutorial_details_web_url) -> if (arguments?.getBoolean("show_onboarding_start_button") ?: false) {
                "UqpayLandingpage (webview)"
            } else "UqpayHowtouse (webview)"
            getString(R.string.lib_payment_onboarding_terms_of_use_web_url) -> "UqpayTermsofuse (webview)"
            getString(R.string.lib_payment_setting_contact_us_web_url) -> "UqpayFaq (webview)"
            else -> null
        }?.let {
            paymentCallback.screenListener?.onMessage(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewModel is already set because onAttach runs before onCreateView.
        binding = WebPageBinding.inflate(inflater, container, false).apply {
            model = viewModel
        }

        // setup toolbar
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // setup webview
        binding.webView.apply {
            webViewClient = PaymentWebViewClient(this@WebPageFragment, this)
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing first stops events from touching the destroyed view while the container stays
        // reusable.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // With the flag set, Up cancels and finishes the activity; otherwise it only pops the
            // back stack.
            if (arguments?.getBoolean("show_onboarding_start_button") ?: false) {
                activity?.apply {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else activity?.supportFragmentManager?.popBackStack()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume for the tutorial URL, not only on first display.
        if (url == getString(R.string.lib_payment_membership_payment_tutorial_details_web_url)) {
            paymentCallback.screenListener?.onMessage("uqpay/about")
        }
    }

    /**
     * Debounce then throttleFirst turns a burst of events into at most one replacement, 200 ms
     * after the burst stops; an activity that is not a CountProvider ignores them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // each event opens the payment info screen in the activity's container
        viewModel.events
            .debounce(200, TimeUnit.MILLISECONDS)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { _: AnalyticsEvent ->
                    (requireActivity() as? CountProvider)?.run {
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .replace(getCount(), PaymentInfoFragment())
                            .commit()
                    }
                    Unit
                }
            )
            .addTo(disposables)
    }

    companion object Fragment {
        fun newInstance(url: String?, title: String, showOnboardingStartButton: Boolean) =
            WebPageFragment().apply {
                // Sized for the three keys read by url, onAttach and onOptionsItemSelected; a null
                // url reads back as empty.
                arguments = Bundle(3)
                    .also {
                        it.putString("url", url)
                        it.putString("title", title)
                        it.putBoolean("show_onboarding_start_button", showOnboardingStartButton)
                    }
            }
    }
}
