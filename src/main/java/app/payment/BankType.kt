package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The keys are the digit strings "1" and "2", not the entry names.
 */
enum class BankType {
    /**
     * 都銀
     */
    @JsonFieldName("1")
    MEGABANK,

    /**
     * 地銀
     */
    @JsonFieldName("2")
    LOCALBANK
}
