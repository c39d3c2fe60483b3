package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response missing any key still maps; bankAccountType is filled
 * from the "accountType" key, not a key matching its own name.
 */
data class BankAccount(

        @JsonFieldName("registeredBankAccountCode")
        val registeredBankAccountCode : String?,
        @JsonFieldName("accountNo")
        val accountNo : String?,
        @JsonFieldName("bankName")
        val bankName: String?,
        @JsonFieldName("bankCode")
        val bankCode: String?,
        @JsonFieldName("branchCode")
        val branchCode:String?,
        @JsonFieldName("accountType")
        val bankAccountType: String?,
        @JsonFieldName("accountHolder")
        val accountHolder: String?,
        @JsonFieldName("registrationDateTime")
        val registrationDateTime: String?,
        @JsonFieldName("paymentMethodId")
        val paymentMethodId: String?

)
