package push

import app.validation.b_2

/**
 * All fields are nullable with null defaults because any key may be absent from the push payload.
 */
data class FcmPayloadModel(
    @field:b_2("message")
    var message: String? = null,
    @field:b_2("sound")
    var sound: String? = null,
    @field:b_2("m")
    var messageId: String? = null,
    @field:b_2("a")
    var memberId: String? = null,
    @field:b_2("push_id")
    var deliveryId: String? = null,
    @field:b_2("transition")
    var existTransition: String? = null,
    @field:b_2("url")
    var transitionUrl: String? = null,
    @field:b_2("delivery_id_type")
    var deliveryIdType: String? = null,
    @field:b_2("template_name")
    var templateName: String? = null,
    @field:b_2("title")
    var title: String? = null,
    @field:b_2("body")
    var body: String? = null,
    @field:b_2("image_url")
    var imageUrl: String? = null,
    @field:b_2("push_data_payload")
    var pushDataPayload: String? = null
)
