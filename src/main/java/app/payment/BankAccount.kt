/*
 * Gson-mapped record for one registered bank account, holding its codes, number, holder,
 * registration time and payment method id.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a key missing from the JSON leaves null. The JSON key accountType is
 * read into bankAccountType.
 */
data class BankAccount(

        @SerializedName("registeredBankAccountCode")
        val registeredBankAccountCode : String?,
        @SerializedName("accountNo")
        val accountNo : String?,
        @SerializedName("bankName")
        val bankName: String?,
        @SerializedName("bankCode")
        val bankCode: String?,
        @SerializedName("branchCode")
        val branchCode:String?,
        @SerializedName("accountType")
        val bankAccountType: String?,
        @SerializedName("accountHolder")
        val accountHolder: String?,
        @SerializedName("registrationDateTime")
        val registrationDateTime: String?,
        @SerializedName("paymentMethodId")
        val paymentMethodId: String?

)
