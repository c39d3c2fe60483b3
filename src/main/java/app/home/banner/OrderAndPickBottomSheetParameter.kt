/*
 * Carries a store name and an order number as a Parcelable, written and read by hand.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

data class OrderAndPickBottomSheetParameter(
    val storeName: String?,
    val orderNo: String,
) : Parcelable {
    /**
     * No file descriptors are written, so this returns zero.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeName)
        out.writeString(orderNo)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAndPickBottomSheetParameter> = object : Parcelable.Creator<OrderAndPickBottomSheetParameter> {
            override fun createFromParcel(input: Parcel): OrderAndPickBottomSheetParameter {
                // Fields are read in the order writeToParcel writes them; a null orderNo makes the
                // !! throw.
                return OrderAndPickBottomSheetParameter(input.readString(), input.readString()!!)
            }

            override fun newArray(size: Int): Array<OrderAndPickBottomSheetParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
