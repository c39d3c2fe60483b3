/*
 * Extends ProductListGateway with calls that start or stream product lists by key, category or
 * subcategory, plus one that records a product count by id.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import io.reactivex.Observable

interface ProductRecommendationApi : ProductListGateway {
    fun showProductList(
        genderName: String?,
        genderKey: String?,
        classId: String?,
        className: String?,
        categoryId: String?,
        keywords: String?,
        genderKeyInt: Int?
    )
    fun loadProductsByKey(key: String, isReload: Boolean): Observable<ProductListBusinessModel>
    fun setProductCount(productId: Int)
    fun loadRecommendations(subcategoryId: Int?): Observable<ProductListBusinessModel>
    fun loadCategoryProducts(categoryKey: String): Observable<ProductListBusinessModel>
}
