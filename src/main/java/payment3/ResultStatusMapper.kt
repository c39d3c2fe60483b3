/*
 * Reads the eligibility from an SPAResponseT whose result is an eligibility result, giving
 * EligibilityState.DISABLE when the result or its eligibility is null.
 */
package payment3

import app.payment.MigrationEligibleResult as EligibilityResult
import app.payment.EligibilityState
import com.quamenix.data.common.entity.SPAResponseT

object ResultStatusMapper : (Any) -> Any {
    override fun invoke(p1: Any): Any = (p1 as SPAResponseT<*>).result.let {
        (it as EligibilityResult?)?.eligibility ?: EligibilityState.DISABLE
    }
}
