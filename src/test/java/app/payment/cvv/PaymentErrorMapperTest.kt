/*
 * Checks PaymentErrorMapper.mapToErrorCode, which turns a thrown error into an AccountSelection
 * value. An ApiException maps only when its status and its id match as a known pair. A
 * SpaException with status 422 maps by whether its second value is present. A missing network has
 * a value of its own, and any other failure gives DEFAULT.
 */
package app.payment.cvv

import app.payment.cvv.AccountSelection.*
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.quamenix.uqpay.exceptions.NetworkNotAvailableException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a failed CVV migration call is turned into the error the screen shows. */
@RunWith(RobolectricTestRunner::class)
class PaymentErrorMapperTest {

    /**
     * Only the status and id are set, the two values these cases vary; the other two are null.
     */
    private fun api(code: Int, id: String?) = ApiException(code, id, null, null)

    @Test
    fun apiErrorsMapByStatusAndIdElseOtherApiError() {
        assertEquals(PAYMENT_REGISTRATION_BLOCKED, PaymentErrorMapper.mapToErrorCode(api(422, "#C-0002-0422")))
        assertEquals(PAYMENT_UNLINKED, PaymentErrorMapper.mapToErrorCode(api(404, "#C-0000-0404")))
        // a known status with an id of the other status, and an unmapped status
        assertEquals(OTHER_API_ERROR, PaymentErrorMapper.mapToErrorCode(api(422, "#C-0000-0404")))
        assertEquals(OTHER_API_ERROR, PaymentErrorMapper.mapToErrorCode(api(500, "#C-0002-0422")))
    }

    @Test
    fun spaErrorsOf422AreBlockedUnlessTheCouponWasAlreadyGiven() {
        // Under 422, any non-null second value, 0 included, gives the coupon limit; only null
        // gives PAYMENT_REGISTRATION_BLOCKED.
        assertEquals(COUPON_DISTRIBUTION_MAX_PER_CUSTOMER, PaymentErrorMapper.mapToErrorCode(SpaException(422, 17057)))
        assertEquals(COUPON_DISTRIBUTION_MAX_PER_CUSTOMER, PaymentErrorMapper.mapToErrorCode(SpaException(422, 0)))
        assertEquals(PAYMENT_REGISTRATION_BLOCKED, PaymentErrorMapper.mapToErrorCode(SpaException(422, null)))
        // Outside 422 a SpaException is not mapped and gives DEFAULT.
        assertEquals(DEFAULT, PaymentErrorMapper.mapToErrorCode(SpaException(500, 17057)))
    }

    @Test
    fun noNetworkAndOtherFailures() {
        assertEquals(PAYMENT_NETWORK_NOT_AVAILABLE, PaymentErrorMapper.mapToErrorCode(NetworkNotAvailableException()))
        // An exception of an unrelated type also gives DEFAULT.
        assertEquals(DEFAULT, PaymentErrorMapper.mapToErrorCode(IllegalStateException()))
    }
}
