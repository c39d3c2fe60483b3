/*
 * Presenter that loads one product's detail through the data source. It stores the ids from
 * setProductIds and passes them to refreshProductDetail when loadProduct runs. Error handling and
 * scheduling come from NetworkBoundPresenter.executeRequest.
 */
package app.product

import app.catalogue.ErrorInfo
import app.catalogue.NetworkBoundPresenter
import app.catalogue.model.ProductListBusinessModel
import app.material.ProductMaterialBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PDPBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductDataSource
import app.search2.KeywordSuggestionModel
import app.search2.ProductListTargetBusinessModel
import app.search2.TaxonomyBusinessModel
import app.settings.NetworkMonitor
import store.product.StoreListProductBusinessModel as StoreListProduct
import io.reactivex.Scheduler

class ProductViewModel(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler,
                       networkStateObserver: NetworkMonitor,
                       private val productDataManager: ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProduct, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>) :
    NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), ProductActions {

    /**
     * Calling loadProduct before setProductIds throws UninitializedPropertyAccessException.
     */
    private lateinit var productId: String
    /**
     * A null variant is passed on as is.
     */
    private var variantId: String? = null

    override fun setProductIds(productId: String, variantId: String?) {
        this.productId = productId
        this.variantId = variantId
    }

    override fun loadProduct() {
        // The ::loadProduct reference goes with the RETRY action. A retry calls this method again
        // and so reads whatever ids are set at that moment.
        executeRequest(productDataManager.refreshProductDetail(productId, variantId), ErrorInfo.Action.RETRY, ::loadProduct)
    }
}
