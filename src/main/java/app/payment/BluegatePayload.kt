/*
 * Gson-mapped set of parameters for a card registration request: keys, message digest, merchant
 * and store ids, endpoint, order and payment identifiers, result URL and expiry requirement.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Fields are declared non-null. Several JSON keys differ from the property names, such as dbKey1
 * to dbKey and msgDigest to messageDigest. securityCodeCheck is the only Int field; all the others
 * are strings.
 */
data class BluegatePayload(

        @SerializedName("dbKey1")
        val dbKey : String,
        @SerializedName("msgDigest")
        val messageDigest : String,
        @SerializedName("registerType")
        val registerType : String,
        @SerializedName("merchantId")
        val merchantId : String,
        @SerializedName("storeId")
        val storeId : String,
        @SerializedName("pspRequestEndpoint")
        val pspRequestEndpoint: String,
        @SerializedName("orderNo")
        val orderNo : String,
        @SerializedName("paymentId")
        val paymentId : String,
        @SerializedName("paymentTypeCode")
        val paymentTypeCode : String,
        @SerializedName("storecardDesignatedCode")
        val storecardDesignatedCode : String,
        @SerializedName("resultUrl")
        val resultUrl : String,
        @SerializedName("securityCodeCheck")
        val securityCodeCheck : Int,
        @SerializedName("reqExpiryDate")
        val reqExpiryDate : String

)
