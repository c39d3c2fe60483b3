package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The only field is a non-null String with no default value.
 */
data class DPayInformation(
    @JsonFieldName("docomoSpecifiedParameter")
    val docomoSpecifiedParameter: String

)
