/*
 * Decides whether the tooltip is visible from a default payment method and an eligibility state,
 * and logs an analytics event when the tooltip is shown while nothing is loading.
 */
package app.home2

import app.home2.MembershipViewModel

import analytics.AnalyticsTracker2
import app.domain.DefaultPaymentMethod
import app.payment.EligibilityState
import kotlin.jvm.internal.Lambda
import logging.Logger2
import util.BooleanParser

class MigrationEligibilityHandler(
    private val viewModel: MembershipViewModel
) : Lambda<Unit>(1), Function1<Pair<DefaultPaymentMethod, EligibilityState>, Unit> {

    override fun invoke(pair: Pair<DefaultPaymentMethod, EligibilityState>): Unit = with(viewModel) {
        val (method, state) = pair

        Logger2.debug("needToFetchEligibleMigration : $method , $state")

        // Shown only when no default method is set and the state is neither DISABLE nor
        // INELIGIBLE; for example, an empty method with any other state shows it.
        val shouldShowTooltip = (method.defaultPaymentMethod.isEmpty()
                && state != EligibilityState.DISABLE
                && state != EligibilityState.INELIGIBLE
                )

        if (shouldShowTooltip) {

            isTooltipVisible.set(true)

            // The visibility was just set to true, so this reduces to the loading check.
            val shouldTrackAnnotation = isTooltipVisible.get() && !BooleanParser.isTrue(isLoading)

            if (shouldTrackAnnotation) {
                AnalyticsTracker2.logUaEvent(
                    firebaseAnalyticsManager,
                    "membership",
                    "show_uqpay_easy_register_annotation",
                    "uqpay_annotation"
                )
            }
        } else {
            isTooltipVisible.set(false)

        }
    }
}
