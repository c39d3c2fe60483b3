/*
 * Wraps a device id as an object that Gson writes as a single "deviceId" field, with value
 * equality on that id.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class PaymentAccountType(deviceId: String) {

    /**
     * This field is private and non-null, so outside code sees it only through toString, and
     * hashCode needs no null check.
     */
    @SerializedName("deviceId")
    private val deviceId: String = deviceId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAccountType) return false

        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        return deviceId.hashCode()
    }

    override fun toString(): String {
        return "PaymentAccountType(deviceId=$deviceId)"
    }

}
