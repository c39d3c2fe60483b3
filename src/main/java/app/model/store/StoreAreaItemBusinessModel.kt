/*
 * A store area made of a code and a nullable name, equal when both match; the hash is 31 × code +
 * name hash, so code 2 with a null name gives 62.
 */
package app.model.store

class StoreAreaItemBusinessModel(val areaCode: Int, val areaName: String?) {
    override fun equals(other: Any?) = when (other) {
        !is StoreAreaItemBusinessModel -> false
        else -> {
            areaCode == other.areaCode
                && areaName == other.areaName
        }
    }

    override fun hashCode() = 31 * areaCode.hashCode() + (areaName?.hashCode() ?: 0)

    override fun toString() = "StoreAreaItemBusinessModel(areaCode=$areaCode, areaName=$areaName)"
}
