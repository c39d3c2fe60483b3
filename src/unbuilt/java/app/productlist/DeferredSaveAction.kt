package app.productlist

import io.reactivex.Completable

/**
 * Captures every search argument up front so the search can run later as a plain no-argument
 * callback.
 */
public class DeferredSaveAction(private val owner: ProductSearchRepository,
                                private val name: String,
                                private val kind: Int,
                                private val detail: String,
                                private val subtitle: String,
                                private val start: Boolean?,
                                private val end: Int?,
                                private val toString: List<String>,
                                private val key: List<String>,
                                private val length: String,
                                private val isEmpty: List<String>,
                                private val message: String,
                                private val nested: Int?,
                                private val hashCode: Int?,
                                private val interval: Int?,
                                private val priceMax: Int?,
                                private val action: Boolean,
                                private val send: Boolean,
                                private val match: Boolean,
                                private val execute: () -> Completable) : () -> Unit {
    override fun invoke() = save()

    fun save() {
        // Constructor names do not match the runSearch parameter names: isEmpty goes to output,
        // message to noSymbolKey, nested to priceMin, hashCode to priceMax, priceMax to tag,
        // action to checkDetail, send to checkName, match to isActive. Keep this mapping when
        // reordering.
        owner.runSearch(name, kind, detail, subtitle, start, end, toString, key = key, length = length, output = isEmpty, noSymbolKey = message, priceMin = nested, priceMax = hashCode, interval = interval, tag = priceMax, checkDetail = action, checkName = send, isActive = match, execute = execute)
    }
}
