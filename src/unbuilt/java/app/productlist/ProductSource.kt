package app.productlist

/**
 * Adds store selection and per-item status on top of ProductListGateway.
 */
interface ProductSource: ProductListGateway {
    fun getStoreSelection(): or.f0_2<*, *>
    fun getItemStatus(id: Int): pr.l_2<*, *>
}
