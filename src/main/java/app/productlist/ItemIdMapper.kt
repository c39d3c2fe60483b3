/*
 * Mapping function passed to ProductListMapper that unwraps a favorite products model into its
 * named product list.
 */
package app.productlist

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

import kotlin.jvm.internal.Lambda

/**
 * Extracts the products from a favorite products model.
 */
internal object ItemIdMapper : Lambda<List<FavoriteProductItemBusinessModel>?>(1), (Any?) -> List<FavoriteProductItemBusinessModel>? {
    override fun invoke(p1: Any?): List<FavoriteProductItemBusinessModel>? {
        // Null or any other type makes the cast throw, and the returned list itself may be null.
        return (p1 as FavoriteProductsBusinessModel).productsWithName
    }
}
