package app.events

/**
 * An event that carries no data, published on a screen's event subjects to tell that something
 * happened (a tap, a timeout, a finished request). [INSTANCE], [DEFAULT] and [instance] all name it.
 */
object AnalyticsEvent {

    val INSTANCE: AnalyticsEvent get() = this

    val DEFAULT: AnalyticsEvent get() = this

    @JvmField
    val instance: AnalyticsEvent = this

    /** Tells that the payment options must be loaded again. */
    object RefreshPaymentOptionEvent
}
