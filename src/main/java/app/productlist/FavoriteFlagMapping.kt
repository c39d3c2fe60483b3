package app.productlist

import app.catalogue.model.ProductListBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

/**
 * Marks the list's products from the favourites (the recently viewed and recommended lists): a
 * product is a favourite when a favourite item matches it or its L2 id is among the favourites'.
 */
fun Triple<ProductListBusinessModel, FavoriteProductsBusinessModel, List<FavoriteProductItemBusinessModel>>.mapWithFavoriteFlag(): ProductListBusinessModel =
    FavoriteFlagMarker(Triple(first, FavoriteAllBusinessModel(second.products.map { it.l2Id }), third))
