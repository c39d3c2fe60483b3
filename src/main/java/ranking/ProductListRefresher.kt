package ranking

import app.settings.SingletonHolder

/**
 * Вызывает onStart у модели списка продуктов при получении события.
 */
class ProductListRefresher(private val fragment: ProductListFragment):
  (SingletonHolder) -> Unit {
    /**
     * Restarts the product list model by calling onStart whenever the event arrives.
     */
    override fun invoke(event: SingletonHolder) {
        fragment.productListViewModel.onStart()
    }

}
