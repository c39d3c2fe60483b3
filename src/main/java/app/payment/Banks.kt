package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName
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
