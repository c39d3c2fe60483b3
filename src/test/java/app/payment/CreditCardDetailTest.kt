/*
 * Checks CreditCardDetail's display helpers, expiry, masked number and brand name, switching the
 * JVM default locale where the result depends on it and restoring it after each test.
 */
package app.payment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** How a registered card is shown in the wallet: expiry, masked number, brand. */
@RunWith(RobolectricTestRunner::class)
class CreditCardDetailTest {

    /**
     * JUnit creates a new instance for each test, so this holds the locale from before that test.
     */
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    /**
     * Fixed id and holder; number, variant and expiration stay null unless given.
     */
    private fun card(number: String? = null, variant: String? = null, expiration: String? = null) =
        CreditCardDetail("id", "TARO", number, variant, expiration, null)

    @Test
    fun expirationIsReformattedOnlyForFourDigitsUnderJapan() {
        Locale.setDefault(Locale.JAPAN)
        // Under Locale.JAPAN, "0527" becomes "05" + "/" + "20" + "27"; six digits come back
        // unchanged and a null expiry gives "".
        assertEquals("05/2027", card(expiration = "0527").getFormattedExpiration())
        assertEquals("052027", card(expiration = "052027").getFormattedExpiration())
        assertEquals("", card().getFormattedExpiration())
        Locale.setDefault(Locale.US)
        // Under Locale.US the same four digits are left as they are.
        assertEquals("0527", card(expiration = "0527").getFormattedExpiration())
    }

    @Test
    fun maskedNumberKeepsTheLastEightCharacters() {
        assertEquals("33334444", card(number = "4111222233334444").getMaskedCardNumber())
        // Ten characters lose their first two; eight or fewer are returned whole.
        assertEquals("12345678", card(number = "0012345678").getMaskedCardNumber())
        assertEquals("1234", card(number = "1234").getMaskedCardNumber())
        assertEquals("", card().getMaskedCardNumber())
    }

    @Test
    fun brandNameIsReadFromTheVariantInAnyCase() {
        // Lowercase "visa" shows as "VISA" while "Mastercard" keeps its form, so the variant's
        // case does not decide the name.
        assertEquals("VISA", card(variant = "visa").getBrandDisplayName())
        assertEquals("Mastercard", card(variant = "Mastercard").getBrandDisplayName())
        assertEquals("", card().getBrandDisplayName())
    }
}
