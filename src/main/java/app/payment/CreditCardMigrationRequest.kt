/*
 * Gson-mapped request body carrying a back URL and the store card designated code for a card
 * migration.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class CreditCardMigrationRequest (

        @SerializedName("backUrl") val backUrl: String,
        @SerializedName("storecardDesignatedCode")
        val storeDesignateCode: String)
