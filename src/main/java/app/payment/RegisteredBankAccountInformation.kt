/*
 * Gson-mapped bank account details with registered code, account and bank identifiers, type and
 * holder.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Unlike BankAccount, this type has no bank name, registration time or payment method id.
 */
data class RegisteredBankAccountInformation(

        @SerializedName("registeredBankAccountCode")
        val registeredBankAccountCode : String?,
        @SerializedName("accountNo")
        val accountNo : String?,
        @SerializedName("bankCode")
        val bankCode : String?,
        @SerializedName("branchCode")
        val branchCode : String?,
        @SerializedName("accountType")
        val accountType : String?,
        @SerializedName("accountHolder")
        val accountHolder : String?


)
