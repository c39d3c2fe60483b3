package app.payment

import app.validation.JsonFieldName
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
