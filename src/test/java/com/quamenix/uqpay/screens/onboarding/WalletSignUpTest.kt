package com.quamenix.uqpay.screens.onboarding

import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.events.AnalyticsEvent
import app.models.WebPageFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.OnboardingBinding
import app.onboarding.LimitExceededDialog
import app.onboarding.OnboardingFragment
import app.onboarding.OnboardingPage
import app.onboarding.OnboardingViewModel
import app.onboarding.SmsAuthErrorDialog
import app.onboarding.SmsAuthFragment
import app.onboarding.WithdrawErrorDialog
import callback.ClickHandler
import com.dorritor.ja.catalogue.R
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import onboarding.OnboardingPageFragment

/** Signing up for the wallet: the page the pay screen's intent opens, and the SMS form's rules. */
@RunWith(RobolectricTestRunner::class)
class WalletSignUpTest {

    @get:Rule val uncaught = host.NoUncaughtExceptions()

    // Some wallet screens re-bind or animate on every frame, so the main looper runs a bounded number of tasks.
    private fun idle() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    private fun open(extra: String?) = Robolectric.buildActivity(OnboardingActivity::class.java,
        Intent().apply { extra?.let { putExtra(it, true) } }).create().start().resume().get()
        .also { idle() }

    private fun OnboardingActivity.shown() = supportFragmentManager.findFragmentById(R.id.onboarding_container)

    /** The page built again as after a rotation, with the fragments its saved state brings back. */
    private fun recreated(extra: String?) = Robolectric.buildActivity(OnboardingActivity::class.java,
        Intent().apply { extra?.let { putExtra(it, true) } }).setup().also { idle() }.recreate().get().also { idle() }

    private fun OnboardingActivity.pages() = supportFragmentManager.fragments.filter { it.id == R.id.onboarding_container }

    @Test
    fun theIntroPagesThroughToItsStartButtonWhichLeadsToTheSmsCheck() {
        assertTrue(open(null).shown() is OnboardingPageFragment)
        // Shown on the screen, so the pager lays out its pages.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, Intent().putExtra("isOnboardingPage", true)).setup().get()
        idle()
        val intro = activity.shown() as OnboardingPageFragment
        val pager = intro.requireView().findViewById<ViewPager>(R.id.view_pager)
        assertEquals(4, pager.adapter!!.count)
        pager.currentItem = 3
        idle()
        val last = intro.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>()
            .map { DataBindingUtil.getBinding<OnboardingBinding>(it.requireView())!! }.single { it.page == OnboardingPage.LAST }
        last.executePendingBindings()
        assertEquals(View.INVISIBLE, last.bottomButton.visibility)
        // A tap on the last page shows its start button (after 300 ms), which leads on to the SMS check.
        last.backgroundView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        idle(); last.executePendingBindings()
        assertEquals(View.VISIBLE, last.bottomButton.visibility)
        assertEquals(activity.getString(R.string.text_uqpay_start), last.bottomButton.text.toString())
        last.bottomButton.performClick()
        idle()
        assertTrue(activity.shown() is SmsAuthFragment)
    }

    @Test
    fun anIntroPageBuiltAgainAfterPagingAwayStillStartsThePayment() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, Intent().putExtra("isOnboardingPage", true)).setup().get()
        idle()
        val pager = (activity.shown() as OnboardingPageFragment).requireView().findViewById<ViewPager>(R.id.view_pager)
        // Paged to the last page and back, so the first pages' views are destroyed and built again.
        pager.setCurrentItem(3, false)
        idle()
        pager.setCurrentItem(0, false)
        idle()
        val model = ViewModelProvider(activity).get(OnboardingViewModel::class.java)
        model.startPaymentEvent.onNext(AnalyticsEvent.INSTANCE)
        idle()
        assertTrue(model.introVisible.get())
    }

    @Test
    fun landingPageShowsTheTutorialWithTheStartButton() {
        val activity = open("isLandingPage")
        val page = activity.shown() as WebPageFragment
        val url = activity.getString(R.string.lib_payment_membership_payment_tutorial_details_web_url)
        assertEquals(url, page.requireArguments().getString("url"))
        assertTrue(page.requireArguments().getBoolean("show_onboarding_start_button"))
    }

    @Test
    fun theLandingAndIntroPagesAreShownOnceAfterTheScreenIsRecreated() {
        assertEquals(1, recreated("isLandingPage").pages().size)
        assertEquals(1, recreated(null).pages().size)
        // The intro opened on its own goes on the back stack, once.
        val intro = recreated("isOnboardingPage")
        assertEquals(1, intro.pages().size)
        assertEquals(1, intro.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun smsPageTakesOnlyDomesticMobileNumbersAndRefusesAnEmptyOne() {
        val activity = open("isSmsAuthPage")
        assertFalse(activity.isFinishing)
        val form = activity.shown() as SmsAuthFragment
        val model = form.viewModel
        for ((number, valid) in listOf("09012345678" to true, "0901234567" to false, "05012345678" to false, "+819012345678" to false)) {
            model.phoneNumber.set(number)
            assertEquals(number, valid, model.isPhoneNumberValid.get())
        }
        model.phoneNumber.set("")
        model.requestSmsCode()
        idle()
        assertEquals(activity.getString(R.string.text_uqpay_error_mobile_phone_number), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSmsFormsHelpLinksOpenTheirPages() {
        // Taps a cell of the number or the code form on a fresh SMS page and gives the web page it opens.
        fun helpPage(cell: Int, subForm: (SmsAuthFragment) -> androidx.databinding.ViewDataBinding): Pair<String?, String?> {
            val activity = open("isSmsAuthPage")
            val form = activity.shown() as SmsAuthFragment
            form.binding.executePendingBindings()
            val cells = subForm(form)
            (cells as ClickHandler.ClickCallback).onClick(cells.root, cell)
            idle()
            val arguments = (activity.shown() as WebPageFragment).requireArguments()
            return arguments.getString("url") to arguments.getString("title")
        }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The number form's help link opens the sending FAQ; the code form's "no SMS" link its help page.
        assertEquals(app.getString(R.string.lib_payment_sms_authentication_send_faq_web_url), helpPage(2) { it.binding.sendFragment }.first)
        assertEquals(app.getString(R.string.text_uqpay_help_unsend_sms_title), helpPage(4) { it.binding.codeFragment }.second)
    }

    @Test
    fun theWithdrawErrorsTryAgainAsksTheFormForACodeAgain() {
        val activity = open("isSmsAuthPage")
        val form = activity.shown() as SmsAuthFragment
        form.viewModel.loginEvent.onNext(AnalyticsEvent.INSTANCE)
        idle()
        val dialog = form.childFragmentManager.fragments.filterIsInstance<WithdrawErrorDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // No number is entered, so the form's own view model refuses the empty one.
        assertEquals(activity.getString(R.string.text_uqpay_error_mobile_phone_number), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachSmsSendReachesThePhoneSignIn() {
        val form = open("isSmsAuthPage").shown() as SmsAuthFragment
        val results = form.viewModel.resultEvent.test()
        form.viewModel.phoneNumber.set("09012345678")
        repeat(2) {
            form.viewModel.requestSmsCode()
            // Past the form's tap window (400 ms).
            Thread.sleep(500)
            idle()
        }
        // The phone sign-in stand-in answers each send with a failure; the send's subscription outlives the first.
        assertEquals(2, results.values().size)
    }

    @Test
    fun aSentSmsShowsTheCodeForm() {
        val activity = open("isSmsAuthPage")
        val form = activity.shown() as SmsAuthFragment
        form.binding.executePendingBindings()
        assertEquals(View.VISIBLE, form.binding.sendFragment.root.visibility)
        // The phone-auth stand-in sends no SMS, so the form gets the callback a sent one gives it.
        form.viewModel.phoneAuthCallback.onCodeSent("verification-1", PhoneAuthProvider.ForceResendingToken())
        idle()
        form.binding.executePendingBindings()
        assertEquals(View.VISIBLE, form.binding.codeFragment.root.visibility)
        assertEquals(View.GONE, form.binding.sendFragment.root.visibility)
    }

    @Test
    fun theLimitDialogShowsOnlyOnceTheSignInTriesAreUsedUp() {
        val form = open("isSmsAuthPage").shown() as SmsAuthFragment
        fun finished() { form.viewModel.authManager.sendSmsFinishedEvent.onNext(AnalyticsEvent.INSTANCE); idle() }
        form.viewModel.smsCode.set("135790")
        repeat(2) { finished() }
        assertEquals(0, form.childFragmentManager.fragments.filterIsInstance<LimitExceededDialog>().size)
        // The third uses up the tries: the limit dialog shows and the typed code is cleared.
        finished()
        assertEquals(1, form.childFragmentManager.fragments.filterIsInstance<LimitExceededDialog>().size)
        assertEquals("", form.viewModel.smsCode.get())
    }

    @Test
    fun aRefusedCodeShowsOneErrorAndLeavesTheCheckUndone() {
        val activity = open("isSmsAuthPage")
        val form = activity.shown() as SmsAuthFragment
        form.viewModel.phoneAuthCallback.onCodeSent("verification-1", PhoneAuthProvider.ForceResendingToken())
        idle()
        // The sign-in stand-in accepts no code.
        form.binding.codeFragment.codeInput.setText("135790")
        form.viewModel.smsCode.set("135790")
        form.viewModel.verifySmsCode()
        idle()
        assertEquals(1, form.childFragmentManager.fragments.filterIsInstance<SmsAuthErrorDialog>().size)
        assertFalse(form.viewModel.manager.isSmsAuthCompleted())
    }
}
