package app.payment

import app.validation.JsonFieldName
import com.quamenix.data.common.entity.SPABFFResponse

/**
 * Bank list response; result is null when the body carries no "result" key.
 */
data class Banks(

        @JsonFieldName("status")
        val status : String?,

        @JsonFieldName("result")
        val result : BankResult?
) : SPABFFResponse
