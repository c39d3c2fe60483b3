/*
 * Replaces a page index of -1 with the default given at construction; null and every other value
 * pass through unchanged.
 */
package app.productlist

internal class DefaultPageIndex(private val defaultValue: Int) : (Int?) -> Int?,
    io.reactivex.functions.Function<Int?, Int?> {

    // -1 stands for an unset value.
    override fun invoke(pageIndex: Int?): Int? {
        return if (pageIndex == -1) defaultValue else pageIndex
    }

    override fun apply(pageIndex: Int): Int? = invoke(pageIndex)
}
