/*
 * Each subclass fixes page and computes key. pageName, appType and pageKey expose them; pageKey
 * calls key() on every read, and appType is always android.
 */
package jsbridge

/**
 * The page Flutter reports in front, for the IQ assistant: [page] is the page type ("home", "plp",
 * "pdp", or "" for none) and [key] the page's key within that type.
 */
abstract class IqPageInfo(val page: String) {
    val pageName: String get() = page
    val appType: String get() = APP_TYPE
    val pageKey: String get() = key()

    abstract fun key(): String

    class HomeRoute(val gender: String) : IqPageInfo("home") {
        override fun key(): String = gender
    }

    class PlpRoute(val gender: String?, val category: String?, val subCategory: String?) : IqPageInfo("plp") {
        /**
         * Null parts become empty, so gender men, a null category and subCategory tops give
         * men__tops.
         */
        override fun key(): String = listOf(gender, category, subCategory).joinToString("_") { it.orEmpty() }
    }

    class PdpRoute(
        val gender: String?,
        val productL1Id: String,
        val productId: String,
        val priceGroup: String,
        val colorDisplayCode: String?,
        val sizeDisplayCode: String?,
        val sizeChartLink: String?,
        val isSizeChartUrlAvailable: Boolean?,
        val isMySizeAssistAvailable: Boolean?,
        val sizeModal: Boolean?,
    ) : IqPageInfo("pdp") {
        /**
         * Only productId and priceGroup enter the key, so product 123 in price group 01 gives
         * 123_01 whatever the colour or size.
         */
        override fun key(): String = "${productId}_$priceGroup"
    }

    /**
     * code changes neither page nor key.
     */
    class EmptyRoute(val code: Int = 0) : IqPageInfo("") {
        override fun key(): String = ""
    }

    companion object {
        const val APP_TYPE = "android"
    }
}
