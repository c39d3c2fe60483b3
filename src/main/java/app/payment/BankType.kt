/*
 * Gson reads the JSON code "1" or "2" into one of these bank categories.
 */
package app.payment

import com.google.gson.annotations.SerializedName

enum class BankType {
    /**
     * 都銀
     */
    @SerializedName("1")
    MEGABANK,

    /**
     * 地銀
     */
    @SerializedName("2")
    LOCALBANK
}
