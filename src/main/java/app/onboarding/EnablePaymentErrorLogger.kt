/*
 * Error callback that logs one fixed line and ignores the throwable itself.
 */
package app.onboarding

import logging.Logger2

object EnablePaymentErrorLogger : (Throwable) -> Unit {

    override fun invoke(p: Throwable) {
        Logger2.instance.log("[OnboardingViewModel] enablePaymentFeature error")
    }
}
