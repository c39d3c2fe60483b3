/*
 * Wraps the per-store basket results; toString uses another label.
 */
package basket

data class BasketsResult(val stores: List<BasketResult>) {
    override fun toString(): String = "L2StoreBasketsResultBusinessModel(stores=$stores)"
}
