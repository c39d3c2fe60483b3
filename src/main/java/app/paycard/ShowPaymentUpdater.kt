/*
 * Each tick reloads the payment QR code. Before that, it calls refreshQrCodeUnlocked unless the
 * fragment's skipModeReset is set.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

class ShowPaymentUpdater(private val fragment: PayCardFragment) : Lambda<Unit>(1), (Long?) -> Unit {

    override fun invoke(n: Long?) {
        if (!fragment.skipModeReset) {
            fragment.viewModel.refreshQrCodeUnlocked()
        }
        fragment.viewModel.loadPaymentQrCode(true)
    }
}
