/*
 * Holds the bank list read from the JSON key items, or null when it is absent.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class BankResult(

        @SerializedName("items")
        val banks : List<Bank>? = null
)
