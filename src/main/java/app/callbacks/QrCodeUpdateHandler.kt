/*
 * Logs a new QR code under the UQPAY tag and forwards it to Flutter, but only while the payment
 * card's done state is not shown.
 */
package app.callbacks

import jsbridge.ChannelMethod
import logging.Logger2

class QrCodeUpdateHandler(
    private val fragment: FlutterSingleContainerFragment
) : (String) -> Unit {
    override fun invoke(qrCode: String) {
        Logger2.setTag("UQPAY")
        Logger2.debug("[Native --> Flutter] qrcodeIsUpdated qrCode = $qrCode")

        if (!fragment.paymentCardViewModel.showDone.get()) {
            fragment.singleContainerViewModel
                .sendToFlutter(fragment.flutterEngineHolder, ChannelMethod.QR_CODE_IS_UPDATED, qrCode)
        }
    }
}
