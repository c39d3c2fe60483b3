/*
 * One page of store search results: the total count, the page's offset and limit, and a nullable
 * store list, all compared in equals and combined in hashCode as a base-31 polynomial.
 */
package app.model.store

class StoreListBusinessModel(
    val totalCount: Int,
    val offset: Int,
    val limit: Int,
    val stores: List<StoreListItemBusinessModel>?
) {
    val storesCopy = stores
    /**
     * Rebuilt on every read: null when storesCopy is null, otherwise a new list that keeps, in
     * order, only items whose storeName is non-null, so blank or whitespace names still pass.
     */
    val namedStores: ArrayList<StoreListItemBusinessModel>?
        get() { return with(storesCopy ?: return null) {
            arrayListOf<StoreListItemBusinessModel>().let { list ->
                for (item in this) {
                    if (null != item.storeName) {
                        list.add(item)
                    }
                }
                list
            }
        } }

    override fun equals(other: Any?) = when (other) {
        !is StoreListBusinessModel -> false
        else -> {
            totalCount == other.totalCount
                && offset == other.offset
                && limit == other.limit
                && stores == other.stores
        }
    }

    override fun hashCode() =
        31 * 31 * 31 * totalCount.hashCode() + 31 * 31 * offset.hashCode() + 31 * limit.hashCode() + (stores?.hashCode() ?: 0)

    override fun toString() =
        "StoreListBusinessModel(totalCount=$totalCount, offset=$offset, limit=$limit, _stores=$stores)"
}
