/*
 * Holds a session's startup values (store id, gender, the stores with floor maps and a floor-map
 * flag) and gives them value semantics by hand: equality, hashing and the text form all cover the
 * same four fields, so equal objects hash alike.
 */
package session.init

class InitialData(
    val storeId: String,
    val gender: String,
    val floorMapEnabledStores: List<String>,
    val floorMapEnabled: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialData) return false
        if (storeId != other.storeId) return false
        if (floorMapEnabled != other.floorMapEnabled) return false
        if (floorMapEnabledStores != other.floorMapEnabledStores) return false
        return gender == other.gender
    }

    /**
     * Mixes the fields in the order storeId, flag, list, gender with factor 31, the flag counting
     * as 1 or 0; a field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = result * 31 + (if (floorMapEnabled) 1 else 0)
        result = result * 31 + floorMapEnabledStores.hashCode()
        result = result * 31 + gender.hashCode()
        return result
    }

    override fun toString(): String {
        return "InitialData(storeId=$storeId, floorMapEnabled=$floorMapEnabled, floorMapEnabledStores=$floorMapEnabledStores, gender=$gender)"
    }
}
