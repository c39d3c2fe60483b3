/*
 * Gson wrapper that reads the nested ocr_payload object into an OcrPayload, which stays null when
 * the key is absent.
 */
package push
import com.google.gson.annotations.SerializedName


data class PushDataPayload(
    @field:SerializedName("ocr_payload")
    var ocrPayload: OcrPayload? = null
)
