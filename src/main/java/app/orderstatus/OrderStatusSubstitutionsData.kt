package app.orderstatus

/** The pre-order wording's substitutions (month, min, max) under the name the delivery data and the mapper use. */
typealias OrderStatusSubstitutionsData = OrderStatusSubtitutionsData
