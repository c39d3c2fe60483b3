package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null, so all values must be known before building this. dbKey is sent as
 * "dbKey1" and messageDigest as "msgDigest"; securityCodeCheck is the only numeric field.
 */
data class BluegatePayload(

        @JsonFieldName("dbKey1")
        val dbKey : String,
        @JsonFieldName("msgDigest")
        val messageDigest : String,
        @JsonFieldName("registerType")
        val registerType : String,
        @JsonFieldName("merchantId")
        val merchantId : String,
        @JsonFieldName("storeId")
        val storeId : String,
        @JsonFieldName("pspRequestEndpoint")
        val pspRequestEndpoint: String,
        @JsonFieldName("orderNo")
        val orderNo : String,
        @JsonFieldName("paymentId")
        val paymentId : String,
        @JsonFieldName("paymentTypeCode")
        val paymentTypeCode : String,
        @JsonFieldName("storecardDesignatedCode")
        val storecardDesignatedCode : String,
        @JsonFieldName("resultUrl")
        val resultUrl : String,
        @JsonFieldName("securityCodeCheck")
        val securityCodeCheck : Int,
        @JsonFieldName("reqExpiryDate")
        val reqExpiryDate : String

)
