/*
 * Wraps the list of delivery segments that make up the notification settings.
 */
package app.delivery

data class NotificationSettingsBusinessModel(
    val deliverySegment: List<DeliverySegment>
)
