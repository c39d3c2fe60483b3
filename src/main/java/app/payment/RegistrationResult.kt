/*
 * Gson-mapped registration outcome holding the codes returned for a registered bank account, store
 * card or dPay.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * The JSON key storecardDesignatedCode maps to storeDesignatedCode. Every code is nullable.
 */
data class RegistrationResult(

        @SerializedName("registeredBankAccountCode")
        val registeredBankAccountCode : String?,
        @SerializedName("storecardDesignatedCode")
        val storeDesignatedCode : String?,
        @SerializedName("dPayDesignatedCode")
        val dPayDesignatedCode: String?

)
