/*
 * Wraps a nullable list of store areas compared element by element; a null list hashes to 0, and
 * areasCopy references the same list as areas.
 */
package app.model.store

class StoreAreaBusinessModel(val areas: ArrayList<StoreAreaItemBusinessModel>?) {
    val areasCopy = areas

    override fun equals(other: Any?) = when (other) {
        !is StoreAreaBusinessModel -> false
        else -> areas == other.areas
    }

    override fun hashCode() = areas?.hashCode() ?: 0

    override fun toString() = "StoreAreaBusinessModel(_areas=$areas)"
}
