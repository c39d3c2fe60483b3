/*
 * Ignores the Boolean it receives and always calls reload on callback.
 */
package ranking

class BooleanCallback(private val callback: ProductListActions)
  : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback.reload()
    }
}
