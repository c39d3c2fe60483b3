package app.payment

import app.validation.JsonFieldName

/**
 * Both fields are required; storeDesignateCode is sent as "storecardDesignatedCode".
 */
data class CreditCardMigrationRequest (

        @JsonFieldName("backUrl") val backUrl: String,
        @JsonFieldName("storecardDesignatedCode")
        val storeDesignateCode: String)
