/*
 * Carries the payment page's inputs through a Bundle as a Parcelable, writing its five fields and
 * reading them back in one fixed order.
 */
package paymentargs

import android.os.Parcel
import android.os.Parcelable

/**
 * What the payment web page is opened with: the form is POSTed to [url] as [postData], signed by
 * [merchantId] and [signature]; the page ends when it reaches [callbackUrl].
 */
data class PaymentWebArgs(
    val url: String,
    val postData: String,
    val merchantId: String,
    val signature: String,
    val callbackUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel values come back by position, so this order must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(postData)
        dest.writeString(merchantId)
        dest.writeString(signature)
        dest.writeString(callbackUrl)
    }

    companion object CREATOR : Parcelable.Creator<PaymentWebArgs> {
        /**
         * A null read becomes empty text for the four required fields, while callbackUrl keeps its
         * null.
         */
        override fun createFromParcel(source: Parcel) = PaymentWebArgs(
            source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
            source.readString().orEmpty(), source.readString()
        )

        override fun newArray(size: Int): Array<PaymentWebArgs?> = arrayOfNulls(size)
    }
}
