/*
 * Reloads the payment QR code for a long value, first refreshing its unlocked state if biometrics
 * have not yet passed.
 */
package app.callbacks

class OnLongValueAction(private val fragment: FlutterSingleContainerFragment) : (Long) -> Unit {
    override fun invoke(value: Long) {
        if (!fragment.biometricAuthenticated) fragment.paymentCardViewModel.refreshQrCodeUnlocked()
        fragment.paymentCardViewModel.loadPaymentQrCode(true)
    }
}
