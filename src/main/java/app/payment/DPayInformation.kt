/*
 * Wraps the one string value that Gson reads from the JSON key docomoSpecifiedParameter.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class DPayInformation(
    @SerializedName("docomoSpecifiedParameter")
    val docomoSpecifiedParameter: String

)
