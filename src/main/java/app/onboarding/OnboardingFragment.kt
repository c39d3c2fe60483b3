/*
 * Shows one page of the onboarding pager. It picks its page from the position argument, binds that
 * page and the activity-scoped view model into the layout, and reacts to view-model events. The
 * view model is fetched in onAttach because onCreate subscribes to it before any view exists. A
 * start-payment event fades out the background and fades in the bottom button, and on the third
 * page an error event opens a web page fragment in the host's container. Animation playback waits
 * for onResume through shouldPlayAnimation, and ended or last-page animations post delayed actions
 * back to this fragment.
 */
package app.onboarding

import disposables.DisposableBag
import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.OnboardingBinding
import app.models.CountProvider
import app.models.WebPageFragment
import app.payment2.ContentFragment
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class OnboardingFragment : ContentFragment() {

    /** The app's view model factory, as the injector fills it. */
    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The wallet screens' controller, as the injector fills it. */
    @javax.inject.Inject
    lateinit var paymentConfig: app.payment2.ScreenController

    private var position = DEFAULT_POSITION
    private lateinit var page: OnboardingPage
    private lateinit var viewModel: OnboardingViewModel
    private lateinit var binding: OnboardingBinding
    private val disposables = DisposableBag()
    var shouldPlayAnimation = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity()).get(OnboardingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives position 0. Positions must lie in 0..3, the indices of
        // allOnboardings.
        position = arguments?.getInt("position") ?: DEFAULT_POSITION
        page = OnboardingPage.allOnboardings[position]

        // The view model is shared through the activity, so one start-payment event reaches every
        // page fragment that has subscribed.
        viewModel.startPaymentEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 800 // animation duration in milliseconds
                        fillAfter = true // If fillAfter is true, the transformation that this animation performed will persist when it is finished.
                    }
                    binding.backgroundView.startAnimation(fadeOut)
                    viewModel.introVisible.set(true)
                    val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
                        duration = 1000
                        fillAfter = true
                    }
                    binding.bottomButton.startAnimation(fadeIn)
                }).addTo(disposables)

        // Only the third page subscribes to errors, so the web page opens once per event rather
        // than once per live page.
        if (page == OnboardingPage.THIRD) {
            viewModel.errorEvent
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        (requireActivity() as? CountProvider)?.let {
                            val id = it.getCount()
                            val title = getString(R.string.lib_payment_onboarding_terms_of_use_web_url)
                            val subtitle = getString(R.string.text_uqpay_termsof_use)
                            val transaction = requireActivity().supportFragmentManager.beginTransaction()
                            val fragment: Fragment = WebPageFragment()
                            // The url entry takes the string held in title, and the title entry
                            // takes the one held in subtitle.
                            val bundle = Bundle(3)
                            bundle.putString("url", title)
                            bundle.putString("title", subtitle)
                            bundle.putBoolean("show_onboarding_start_button", false)
                            fragment.arguments = bundle
                            transaction.replace(id, fragment, null)
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }
                    }).addTo(disposables)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingBinding.inflate(inflater, container, false)
        binding.page = page
        binding.viewModel = viewModel
        with(binding.animationView) {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Each time the animation ends, an action tagged 1 is posted to run 5000 ms
                    // later.
                    Handler().postDelayed(DelayedAction(this@OnboardingFragment, 1), 5000)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
        return binding.root
    }

    override fun onDestroy() {
        // Subscriptions made in onCreate end with the fragment, not its view, so a view recreated
        // without a new onCreate still receives events.
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after playing, so the animation runs only on the first resume after
        // the flag was set.
        if (shouldPlayAnimation) {
            playAnimation()
            shouldPlayAnimation = false
        }
    }

    private fun playAnimation() {
        binding.animationView.playAnimation()
        // On the last page, while next is still disabled, an action tagged 0 is posted with no
        // delay.
        if (page.isLastPage() && !viewModel.nextEnabled.get()) {
            Handler().postDelayed(DelayedAction(this@OnboardingFragment, 0), 0)
        }

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
