package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.quamenix.data.common.entity.SPABFFResponse

/**
 * Registration response; both status and result are nullable, so callers must check them.
 */
data class Registration(
        @JsonFieldName("status")
        val status : String?,

        @JsonFieldName("result")
        val result : RegistrationResult?

) : SPABFFResponse
