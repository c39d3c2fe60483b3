/*
 * A data-less event type whose companion object is itself the plain event.
 */
package app.events

/**
 * An event that carries no data, published on a screen's event subjects to tell that something
 * happened (a tap, a timeout, a finished request). The class name itself, [INSTANCE], [DEFAULT]
 * and [instance] all stand for the plain event; [RefreshPaymentOptionEvent] is a kind of it.
 */
open class AnalyticsEvent protected constructor() {

    /** Tells that the payment options must be loaded again. */
    object RefreshPaymentOptionEvent : AnalyticsEvent()

    companion object : AnalyticsEvent() {
        @JvmField
        val INSTANCE: AnalyticsEvent = this

        @JvmField
        val DEFAULT: AnalyticsEvent = this

        @JvmField
        val instance: AnalyticsEvent = this
    }
}
