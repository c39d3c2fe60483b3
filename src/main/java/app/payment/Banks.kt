/*
 * Bank-list response implementing SPABFFResponse, pairing a status string with an optional
 * BankResult payload.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import com.quamenix.data.common.entity.SPABFFResponse

data class Banks(

        @SerializedName("status")
        val status : String?,

        @SerializedName("result")
        val result : BankResult?
) : SPABFFResponse
