/*
 * Defines two separate sets of five preference key names, one set per constant, so the O2O and
 * PERSONALIZED_STORE selections never share a key in the same preferences. The enum is Parcelable
 * by writing only its constant name. StoreSelectionKeyCreator turns that name back into the
 * constant, so the writing and reading sides must use the same constant names.
 */
package storeselection

import android.os.Parcel
import android.os.Parcelable

/**
 * [StoreSelectionKey].
 *
 * @constructor [StoreSelectionKey].
 */
enum class StoreSelectionKey(
    val keyStoreId6: String,
    val keyStoreName: String,
    val keyStoreSelectionType: String,
    val keyBusinessStatus: String,
    val keyLastUpdatedTime: String
) : Parcelable {

    /**
     * Naming as O2O.
     */
    O2O(
        keyStoreId6 = "store_id_key_6",
        keyStoreName = "store_name_key",
        keyStoreSelectionType = "store_selection_type_key",
        keyBusinessStatus = "business_status_key",
        keyLastUpdatedTime = "last_updated_time_key"
    ),

    /**
     * Naming as PERSONALIZED_STORE.
     */
    PERSONALIZED_STORE(
        keyStoreId6 = "store_id_key_6_personalized_store",
        keyStoreName = "store_name_key_personalized_store",
        keyStoreSelectionType = "store_selection_type_key_personalized_store",
        keyBusinessStatus = "business_status_key_personalized_store",
        keyLastUpdatedTime = "last_updated_time_key_personalized_store"
    );

    /**
     * [Parcelable] interface.
     */
    override fun describeContents(): Int {
        // Returns 0 because nothing written needs special handling such as a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only the enum constant's name, never any of its key strings.
        dest.writeString(name)
    }

    /**
     * companion object of [Parcelable] interface.
     */
    companion object {

        /**
         * [Parcelable.Creator].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreSelectionKey> = StoreSelectionKeyCreator()
    }

    /**
     * Creator of [Parcelable].
     */
    class StoreSelectionKeyCreator : Parcelable.Creator<StoreSelectionKey> {
        override fun createFromParcel(source: Parcel): StoreSelectionKey {
            // valueOf throws IllegalArgumentException for an unknown name, and the !! throws if
            // the parcel holds a null string.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<StoreSelectionKey?> {
            // Array slots start as null and are filled in later by whoever reads the parcel.
            return arrayOfNulls(size)
        }
    }
}
