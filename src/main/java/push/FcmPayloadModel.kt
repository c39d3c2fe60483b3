/*
 * Gson mapping of a push message payload; every field is a nullable var defaulting to null, so
 * keys missing from the JSON stay null.
 */
package push
import com.google.gson.annotations.SerializedName


data class FcmPayloadModel(
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("sound")
    var sound: String? = null,
    @field:SerializedName("m")
    var messageId: String? = null,
    @field:SerializedName("a")
    var memberId: String? = null,
    @field:SerializedName("push_id")
    var deliveryId: String? = null,
    @field:SerializedName("transition")
    var existTransition: String? = null,
    @field:SerializedName("url")
    var transitionUrl: String? = null,
    @field:SerializedName("delivery_id_type")
    var deliveryIdType: String? = null,
    @field:SerializedName("template_name")
    var templateName: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("body")
    var body: String? = null,
    @field:SerializedName("image_url")
    var imageUrl: String? = null,
    @field:SerializedName("push_data_payload")
    var pushDataPayload: String? = null
)
