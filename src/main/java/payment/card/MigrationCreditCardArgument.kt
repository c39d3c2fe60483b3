/*
 * Carries five card strings through a Parcel: writeToParcel writes them in a fixed order and
 * CREATOR reads them back in that same order to rebuild the object.
 */
package payment.card

import android.os.Parcel
import android.os.Parcelable

internal data class MigrationCreditCardArgument(
    val cardId: String,
    val holderName: String,
    val cardNumber: String,
    val cardBrand: String,
    val expiration: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(holderName)
        out.writeString(cardNumber)
        out.writeString(cardBrand)
        out.writeString(expiration)
    }

    companion object CREATOR : Parcelable.Creator<MigrationCreditCardArgument> {

        override fun createFromParcel(parcel: Parcel): MigrationCreditCardArgument {
            // The five reads must follow writeToParcel's order (cardId, holderName, cardNumber,
            // cardBrand, expiration), or fields swap silently; each `as String` cast throws if
            // readString yields null.
            return MigrationCreditCardArgument(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<MigrationCreditCardArgument?> = arrayOfNulls(size)
    }
}
