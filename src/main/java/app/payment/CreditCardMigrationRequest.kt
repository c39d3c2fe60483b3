package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are required; storeDesignateCode is sent as "storecardDesignatedCode".
 */
data class CreditCardMigrationRequest (

        @JsonFieldName("backUrl") val backUrl: String,
        @JsonFieldName("storecardDesignatedCode")
        val storeDesignateCode: String)
