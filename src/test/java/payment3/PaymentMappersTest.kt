/*
 * Calls the two mappers directly: AccountCountMapper counts banks and cards in an AccountResult2,
 * and ResultStatusMapper reads an eligibility state out of an SPAResponseT.
 */
package payment3

import app.payment.AccountResult2
import app.payment.BankAccount
import app.payment.CreditCard
import app.payment.DPayAccount
import app.payment.EligibilityState
import app.payment.MigrationEligibleResult
import com.quamenix.data.common.entity.SPAResponseT
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wallet's reading of the payment-options and migration-eligibility replies. */
class PaymentMappersTest {

    @Test
    fun registeredAccountsCountBanksAndCardsButNotDPay() {
        val bank = BankAccount("b", "1234567", "Bank", "0001", "001", "1", "TARO", null, "p1")
        val card = CreditCard("c", "VISA", "****1111", "0527", null, "TARO", true, "p2")
        val dPay = DPayAccount("d", "1", null, "s", "p3")
        // One bank plus the same card listed twice gives 3, so duplicates are not merged, and the
        // DPay account adds nothing.
        assertEquals(3, AccountCountMapper(AccountResult2(listOf(bank), listOf(card, card), listOf(dPay))))
        // Null lists count as zero.
        assertEquals(1, AccountCountMapper(AccountResult2(null, listOf(card), null)))
    }

    @Test
    fun eligibilityFallsBackToDisabledWhenAbsent() {
        assertEquals(EligibilityState.INELIGIBLE,
            ResultStatusMapper(SPAResponseT("OK", MigrationEligibleResult(EligibilityState.INELIGIBLE))))
        // A null state inside the result and a missing result both give DISABLE.
        assertEquals(EligibilityState.DISABLE, ResultStatusMapper(SPAResponseT("OK", MigrationEligibleResult(null))))
        assertEquals(EligibilityState.DISABLE, ResultStatusMapper(SPAResponseT<MigrationEligibleResult>("OK", null)))
    }
}
