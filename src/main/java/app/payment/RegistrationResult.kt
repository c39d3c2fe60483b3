package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * storeDesignatedCode is filled from the "storecardDesignatedCode" key; each code may be null
 * independently.
 */
data class RegistrationResult(

        @JsonFieldName("registeredBankAccountCode")
        val registeredBankAccountCode : String?,
        @JsonFieldName("storecardDesignatedCode")
        val storeDesignatedCode : String?,
        @JsonFieldName("dPayDesignatedCode")
        val dPayDesignatedCode: String?

)
