/*
 * Gson mapping of the ocr_payload object; all five fields are nullable strings defaulting to null,
 * so the pickup due date is not parsed.
 */
package push
import com.google.gson.annotations.SerializedName


data class OcrPayload(
    @field:SerializedName("template_id")
    var templateId: String? = null,
    @field:SerializedName("order_no")
    var orderNo: String? = null,
    @field:SerializedName("store_id")
    var storeId: String? = null,
    @field:SerializedName("pickup_due_date")
    var pickupDueDate: String? = null,
    @field:SerializedName("pickup_store_name")
    var pickupStoreName: String? = null
)
