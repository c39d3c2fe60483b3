/*
 * Checks that MigrationCreditCardArgument survives a Parcel round trip, and the commands sent to
 * the CVV web form. The initialize command carries the card's fields plus an Android user agent. A
 * validation error carries a message key.
 */
package app.payment.cvv

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.card.MigrationCreditCardArgument

/** The card handed to the CVV screen, and the commands that screen sends to its web form. */
@RunWith(RobolectricTestRunner::class)
class CvvBridgeTest {

    private val card = MigrationCreditCardArgument("c1", "TARO", "****1111", "VISA", "0527")

    @Test
    fun cardArgumentSurvivesTheParcel() {
        val parcel = Parcel.obtain()
        card.writeToParcel(parcel, 0)
        // The read must start from the beginning; without rewinding, createFromParcel would read
        // past the written data.
        parcel.setDataPosition(0)
        // The comparison relies on the argument's equals matching a copy with the same fields.
        assertEquals(card, MigrationCreditCardArgument.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun initializeCommandCarriesTheCardForAndroid() {
        val command = InitializeCvvFormWithCreditCardInfo(card)
        assertEquals("initializeCvvFormWithCredictCardInfo", command.name)
        // Each card field goes under a key of its own, and userAgent is "android" for this
        // command.
        assertEquals(
            mapOf("cardId" to "c1", "holderName" to "TARO", "cardNumber" to "****1111",
                "cardBrand" to "VISA", "expiration" to "0527", "userAgent" to "android"),
            command.params
        )
    }

    @Test
    fun validationErrorsSendTheirMessageKey() {
        val command = CvvValidationErrorMessage.Cvv5TimesErrorMessage
        assertEquals("receiveCvvValidationErrorMessage", command.name)
        // The single message key is wrapped in a list under "messages".
        assertEquals(mapOf("messages" to listOf("text_uqpay_error_cvv_input_5_times_description_02")), command.params)
    }
}
