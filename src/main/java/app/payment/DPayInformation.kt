package app.payment

import app.validation.JsonFieldName

/**
 * The only field is a non-null String with no default value.
 */
data class DPayInformation(
    @JsonFieldName("docomoSpecifiedParameter")
    val docomoSpecifiedParameter: String

)
