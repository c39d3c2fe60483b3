package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The list is read from "items" and stays null when that key is absent.
 */
data class BankResult(

        @JsonFieldName("items")
        val banks : List<Bank>? = null
)
