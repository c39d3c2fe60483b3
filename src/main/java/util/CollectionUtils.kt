package util

/** Small list helpers. */
object CollectionUtils {

    /** True for a null or empty collection. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** The list without repeats, each element kept at its first place. */
    @JvmStatic
    fun <T> distinctList(list: List<T>): List<T> = list.distinct()
}
