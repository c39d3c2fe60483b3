package com.quamenix.uqpay.screens.registration.bankaccount

import android.os.Looper
import app.bank.registration.BankAgreementFragment
import app.bank.registration.BankSelectionFragment
import app.domain.BankType
import app.injection.ApplicationComponent
import app.payment.ActivationData
import app.payment.PaymentAccountType
import app.payment.RegisteredBankAccountInformation
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a bank account with the bank list the backend serves. */
@RunWith(RobolectricTestRunner::class)
class BankListTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    @Test
    fun theServedBankListKeepsEachBanksKindAndTerms() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java).create().start().resume().get()
        val fm = activity.supportFragmentManager
        val selection = fm.findFragmentById(R.id.bank_registration_container) as BankSelectionFragment
        val end = System.currentTimeMillis() + 15000
        while (selection.viewModel.allBanks.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        val bank = selection.viewModel.allBanks.first { it.bankCode == "0005" }
        assertTrue(bank.isMegaBank)
        selection.viewModel.bankSelection.onNext(bank)
        idle()
        val agreement = fm.findFragmentById(R.id.bank_registration_container) as BankAgreementFragment
        assertEquals("/terms/bank-0005", agreement.requireArguments().getString("termsUrl"))
    }

    @Test
    fun aBankAccountAddedToTheWalletIsListedWithItsBankAndNumber() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java).create().start().resume().get()
        val manager = (activity.supportFragmentManager.findFragmentById(R.id.bank_registration_container) as BankSelectionFragment).viewModel.manager
        // The test's own calls: the member signs in and registers the wallet on this device.
        ApplicationComponent(app).paymentAccountRepositoryProvider.get().authenticateCode("code", "verifier", null, null, false, false).blockingGet()
        val session = manager.service.session
        manager.service.api.createUqpayAccount(session.getRegion(), session.getLocale(), PaymentAccountType(manager.fetchAccessToken().blockingGet())).blockingAwait()

        val code = manager.registerPaymentMethod(BankType.BANK_ACCOUNT, null, true).blockingGet().result!!.registeredBankAccountCode
        manager.activatePaymentOption(ActivationData("BANK_ACCOUNT", registeredBankAccountInformation =
            RegisteredBankAccountInformation(code, "1234567", "0005", "001", "1", "TARO")), true).blockingAwait()
        manager.refreshPaymentAccounts().blockingAwait()
        assertEquals("Harbour Trust Bank 1234567", manager.paymentMethods().blockingFirst().bankAccounts.single().maskedNumber)
    }
}
