/*
 * A pickup mode enum made Parcelable by writing its constant name, which CREATOR reads back
 * through valueOf.
 */
package app.fulfillment

import android.os.Parcel
import android.os.Parcelable

enum class PickupMode : Parcelable {
    BOPUS,
    STORE_MODE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupMode> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PickupMode> {
        /**
         * This throws if the string is null or is not a constant name, so the parcel must come
         * from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PickupMode = PickupMode.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PickupMode?> = arrayOfNulls(size)
    }
}
