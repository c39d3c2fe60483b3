package app.paycard

import android.os.Looper
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pay screen pushed into home with the wallet unregistered: its landing request opens the wallet sign-up. */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun idle(waitMs: Long = 0) {
        if (waitMs > 0) Thread.sleep(waitMs)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unregisteredWalletLandingOpensTheSignUpLandingPage() {
        LocalBackend.startApp(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val pay = PayCardFragment()
        val host = home.navigator().getCurrentHost()!!
        host.pushFragment(pay, host.defaultOptions)
        idle(600)
        assertFalse(pay.paymentDataManager.isPaymentEnabled())
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The wallet's data manager asks for the landing page; the pay screen opens the sign-up on it.
        pay.viewModel.paymentDataManager.openLandingSubject.onNext(true)
        idle(400)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isLandingPage", false))
    }
}
