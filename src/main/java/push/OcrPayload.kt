package push

import app.validation.b_2

/**
 * Every field is an optional string, including the pickup due date, which is not parsed.
 */
data class OcrPayload(
    @field:b_2("template_id")
    var templateId: String? = null,
    @field:b_2("order_no")
    var orderNo: String? = null,
    @field:b_2("store_id")
    var storeId: String? = null,
    @field:b_2("pickup_due_date")
    var pickupDueDate: String? = null,
    @field:b_2("pickup_store_name")
    var pickupStoreName: String? = null
)
