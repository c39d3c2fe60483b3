/*
 * Gathers separate helpers in one object: OTLogger logging, checks on stored account data, and
 * mapping raw search aggregations to the filter model. The three account checks all give the same
 * answer: data counts as corrupted when a user is logged in and the device hash is null or empty.
 * PAIR_ZIPPER casts both inputs to Boolean and throws ClassCastException if either one is not.
 */
package app.consent2

import app.action.AccountPrefs
import app.catalogue.model.ProductAggregations2
import app.search3.AggregationMapper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.quamenix.data.product.entity.ProductAggregations
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Shared helpers that the app calls through one object. Here: the mapping of a search
 * response's aggregations to the filter options (the search and ranking mappers delegate to it),
 * the check of the account data stored on the device, and the consent screens' error logging.
 */
object ErrorLogger : AggregationMapper {

    /** Logs [builder]'s message followed by [e], under [tag] at the android.util.Log [level]. */
    @JvmStatic
    fun logException(e: Exception, builder: StringBuilder, tag: String, level: Int) {
        // The exception's text is appended to the caller's builder, so that builder is changed as
        // well as logged.
        builder.append(e.toString())
        OTLogger.b(level, tag, builder.toString())
    }

    /** Logs [message] followed by [e]'s message, under [tag] at the android.util.Log [level]. */
    @JvmStatic
    fun log(message: String, e: Exception, tag: String, level: Int) {
        // When e has no message, string concatenation appends the word null.
        OTLogger.b(level, tag, message + e.message)
    }

    /**
     * The stored account data contradicts itself: a sign-in (access token) is kept without the
     * device hash it was issued to. Such data can't be repaired by the app.
     */
    @JvmStatic
    fun hasCorruptedData(accountPrefs: AccountPrefs): Boolean =
        accountPrefs.isLoggedIn() && accountPrefs.getDeviceHash().isNullOrEmpty()

    /** Device registration is held back while the stored account data is corrupted. */
    @JvmStatic
    fun isBlocked(accountPrefs: AccountPrefs): Boolean = hasCorruptedData(accountPrefs)

    /** The device auth is held back too while the stored account data is corrupted. */
    @JvmStatic
    fun isAuthDisabled(accountPrefs: AccountPrefs): Boolean = hasCorruptedData(accountPrefs)

    /** Pairs two flags read side by side (the device auth's hash checks). */
    @JvmField
    val PAIR_ZIPPER = BiFunction<Any, Any, Pair<Boolean, Boolean>> { first, second ->
        Pair(first as Boolean, second as Boolean)
    }

    override fun toAggregation(aggregations: ProductAggregations?): ProductAggregations2 {
        if (aggregations == null) return ProductAggregations2()
        // A color is kept only when it is shown and its id is non-empty. The id is filterCode, or
        // code when filterCode is null. An empty but non-null filterCode is chosen over code and
        // then drops the color.
        val colors = aggregations.colors.orEmpty()
            .filter { it.display.showFlag && !(it.filterCode ?: it.code).isNullOrEmpty() }
            .map {
                val id = it.filterCode ?: it.code.orEmpty()
                // The name fills both name fields, and the color code falls back to the id:
                // filterCode F with a null code gives code F.
                ProductAggregations2.Color2(id, it.name.orEmpty(), it.name.orEmpty(), it.code ?: id,
                    it.hexBackgroundColor)
            }
        // Sizes without a code are dropped. hidden is set only when display exists and its
        // showFlag is false, so a missing display leaves the size visible.
        val sizes = aggregations.sizes.orEmpty()
            .filter { !it.code.isNullOrEmpty() }
            .map {
                val code = it.code.orEmpty()
                ProductAggregations2.Size(code, it.name.orEmpty(), code, it.displayCode ?: code,
                    listOf(code), hidden = it.display?.showFlag == false)
            }
        // Flags without a code are dropped, and the code fills both the first and the third field.
        val flags = aggregations.flags.orEmpty()
            .filter { !it.code.isNullOrEmpty() }
            .map { ProductAggregations2.Flag(it.code.orEmpty(), it.name.orEmpty(), it.code.orEmpty()) }
        // A missing tree gives empty gender, category and subcategory lists through toTaxonomies.
        val tree = aggregations.tree
        return ProductAggregations2(
            colors = colors,
            sizes = sizes,
            prices = toPriceSteps(aggregations.prices.orEmpty()),
            flags = flags,
            genders = tree?.genders.toTaxonomies(),
            categories = tree?.categories.toTaxonomies(),
            subCategories = tree?.subcategories.toTaxonomies()
        )
    }

    /**
     * The price buckets as the steps of the range slider: each bucket's lower bound in order,
     * then the last bucket's upper bound (Float.MAX_VALUE when it is open-ended).
     */
    private fun toPriceSteps(prices: List<ProductAggregations.Price>): List<ProductAggregations2.Price2> {
        // Buckets are ordered by their lower bound, with a missing bound counted as 0. Buckets
        // 0–1000 and 1000–open give steps 0, 1000 and Float.MAX_VALUE at indexes 0, 1 and 2. The
        // closing step reuses the last bucket's key.
        val sorted = prices.sortedBy { it.from ?: 0.0 }
        if (sorted.isEmpty()) return emptyList()
        val steps = sorted.mapIndexed { index, price ->
            ProductAggregations2.Price2(price.key.orEmpty(), index, (price.from ?: 0.0).toFloat())
        }
        val last = sorted.last()
        return steps + ProductAggregations2.Price2(last.key.orEmpty(), sorted.size,
            last.to?.toFloat() ?: Float.MAX_VALUE)
    }

    /**
     * Items without an id are skipped before id!! runs.
     */
    private fun List<ProductAggregations.Tree.TaxonomyItem>?.toTaxonomies(): List<ProductAggregations2.Taxonomy> =
        orEmpty().filter { it.id != null }.map { ProductAggregations2.Taxonomy(it.id!!.toInt(), it.name.orEmpty()) }
}
