/*
 * Registration response implementing SPABFFResponse, with a status string and a nullable
 * RegistrationResult payload.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import com.quamenix.data.common.entity.SPABFFResponse

data class Registration(
        @SerializedName("status")
        val status : String?,

        @SerializedName("result")
        val result : RegistrationResult?

) : SPABFFResponse
