/*
 * An empty internal singleton object that declares no members.
 */
package app.payment.cvv

internal object AnalyticsEvent
