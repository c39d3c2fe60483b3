package app.orderstatus

/**
 * The values substituted into a pre-order's delivery wording (month, and the minimum and maximum).
 */
data class OrderStatusSubstitutionsData(
    val month: String?,
    val mini: String?,
    val max: String?,
)
