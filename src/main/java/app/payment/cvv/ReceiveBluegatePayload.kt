/*
 * Builds the web bridge command that hands a Bluegate payload, together with a sub value and a
 * back URL, to the CVV form.
 */
package app.payment.cvv

import app.payment.BluegatePayload

/**
 * Command to pass the Bluegate payload to the CVV form
 */
internal data class ReceiveBluegatePayload(
    val payload: BluegatePayload,
    val sub: String,
    val backUrl: String
) : WebBridgeCommand {
    override val name: String = "receiveBluegatePayload"

    /**
     * Renames some payload fields on the way, so dbKey becomes dbKey1 and messageDigest becomes
     * msgDigest. The amount is always 1, and nativeAppRedirectUrl always carries both the success
     * and failure paths in one comma-joined string.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "dbKey1" to payload.dbKey,
            "msgDigest" to payload.messageDigest,
            "registerType" to payload.registerType,
            "merchantId" to payload.merchantId,
            "storeId" to payload.storeId,
            "pspRequestEndpoint" to payload.pspRequestEndpoint,
            "paymentId" to payload.paymentId,
            "securityCodeCheck" to payload.securityCodeCheck,
            "paymentTypeCode" to payload.paymentTypeCode,
            "storecardDesignatedCode" to payload.storecardDesignatedCode,
            "reqExpiryDate" to payload.reqExpiryDate,
            "orderNo" to payload.orderNo,
            "resultUrl" to payload.resultUrl,
            "amount" to 1,
            "sub" to sub,
            "backUrl" to backUrl,
            "nativeAppRedirectUrl" to "/cvv/success,/cvv/failure"
        )
}
