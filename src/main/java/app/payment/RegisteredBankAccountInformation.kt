package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same account fields as BankAccount minus bank name, registration time and payment method id; all
 * nullable, so absent keys map to null.
 */
data class RegisteredBankAccountInformation(

        @JsonFieldName("registeredBankAccountCode")
        val registeredBankAccountCode : String?,
        @JsonFieldName("accountNo")
        val accountNo : String?,
        @JsonFieldName("bankCode")
        val bankCode : String?,
        @JsonFieldName("branchCode")
        val branchCode : String?,
        @JsonFieldName("accountType")
        val accountType : String?,
        @JsonFieldName("accountHolder")
        val accountHolder : String?


)
