package push

import app.validation.b_2

/**
 * ocrPayload stays null when the "ocr_payload" key is absent.
 */
data class PushDataPayload(
    @field:b_2("ocr_payload")
    var ocrPayload: OcrPayload? = null
)
