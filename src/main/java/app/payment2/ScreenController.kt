/*
 * Holds optional listeners for a payment screen and forwards exceptions to the error listener.
 * notifyError passes the exception's message, its localized message, the API name as the third
 * argument (retryMsg) and the exception itself. It does nothing when no error listener is set.
 */
package app.payment2

class ScreenController {

    @JvmField var screenListener: ScreenListener? = null
    var errorListener: PaymentErrorListener? = null
    @JvmField var actionListener: ActionListener? = null

    val maxRetries = 3

    fun notifyError(apiName: String?, exception: Exception) {
        errorListener?.onError(exception.message, exception.localizedMessage, apiName, exception)
    }

    interface ScreenListener {
        fun onRetry()
        fun onToggle(bool: Boolean, bool2: Boolean)
        fun onShow(title: String?, text: String?)
        fun onMessage(msg: String?)
        fun onDismiss()
        fun onSelect(item: String?)
    }

    interface PaymentErrorListener {
        fun onError(msg: String?, localizedMessage: String?,  retryMsg: String?, e: Exception)
    }

    interface ActionListener {
        fun onBack()
        fun onToggled(bool: Boolean)
        fun onClose()
    }
}
