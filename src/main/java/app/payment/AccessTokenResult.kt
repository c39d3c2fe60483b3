/*
 * Gson model of an access-token response: the customer token string and its nested expiry details,
 * both nullable and mutable. Equality and hashing go field by field and rely on
 * AccessTokenExpirationInfo's own equals and hashCode for the nested part.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class AccessTokenResult {

    @SerializedName("customerAccessToken")
    var customerAccessToken: String? = null

    @SerializedName("accessTokenExpiryDateTimeInformation")
    var accessTokenExpiryDateTimeInformation: AccessTokenExpirationInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessTokenResult) return false

        if (customerAccessToken != other.customerAccessToken) return false
        if (accessTokenExpiryDateTimeInformation != other.accessTokenExpiryDateTimeInformation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = customerAccessToken?.hashCode() ?: 0
        // For example, token "a" (hash 97) with null expiry details gives 31 * 97 + 0 = 3007.
        result = 31 * result + (accessTokenExpiryDateTimeInformation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessTokenResult(customerAccessToken=$customerAccessToken, accessTokenExpiryDateTimeInformation=$accessTokenExpiryDateTimeInformation)"
    }


}
