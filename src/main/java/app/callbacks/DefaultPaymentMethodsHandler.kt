/*
 * Reports an updated default payment method from native code to Flutter: each field is logged
 * under the "UQPAY" tag, and then all of them are sent over the channel.
 */
package app.callbacks

import app.paycard.PaymentMethodNative
import jsbridge.ChannelMethod
import kotlin.jvm.internal.Lambda
import logging.Logger2

class DefaultPaymentMethodsHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<PaymentMethodNative, Unit> {
  override fun invoke(p1: PaymentMethodNative) {
    // The tag is set again before every log call, and the field lines sit between two identical
    // banner lines.
    Logger2.setTag("UQPAY")
    Logger2.log("[Native --> Flutter] defaultPaymentMethodsIsUpdated ======")
    Logger2.setTag("UQPAY")
    Logger2.log("cardNumber = ${p1.maskedNumber}")
    Logger2.setTag("UQPAY")
    Logger2.log("paymentType = ${p1.paymentType}")
    Logger2.setTag("UQPAY")
    Logger2.log("cardBrand = ${p1.cardBrand}")
    Logger2.setTag("UQPAY")
    Logger2.log("isAuthenticated = ${p1.isAuthenticated}")
    Logger2.setTag("UQPAY")
    Logger2.log("isAvailable = ${p1.isAvailable}")
    Logger2.setTag("UQPAY")
    Logger2.log("[Native --> Flutter] defaultPaymentMethodsIsUpdated ======")
    // The map keys match the PaymentMethodNative property names, so Flutter receives the same five
    // fields that were just logged.
    screen.singleContainerViewModel.sendToFlutter(
      screen.flutterEngineHolder,
      ChannelMethod.DEFAULT_PAYMENT_METHODS_IS_UPDATED,
      mapOf(
        "maskedNumber" to p1.maskedNumber,
        "paymentType" to p1.paymentType,
        "cardBrand" to p1.cardBrand,
        "isAuthenticated" to p1.isAuthenticated,
        "isAvailable" to p1.isAvailable
      )
    )

  }
}
