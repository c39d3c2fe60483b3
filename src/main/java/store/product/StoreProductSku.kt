/*
 * Describes one SKU of a store product: its price, color, size, stock, flags and purchase limit.
 */
package store.product

import app.catalogue.StockInfo
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductPld2
import app.product.model.ProductSize2
import com.quamenix.data.product.entity.LimitedPurchase

/**
 * currency, priceBase, stockStatus and flags are required and pricePromo may be null;
 * stockQuantity is the only field with a default (0), so callers may omit it.
 */
data class StoreProductSku(val currency: String,
                           val color: ProductColor2?,
                           val l2Id: String?,
                           val skuCode: String?,
                           val priceBase: Double,
                           val pricePromo: Double?,
                           val size: ProductSize2?,
                           val stockQuantity: Int = 0,
                           val stockStatus: StockInfo,
                           val flags: List<ProductFlag2>,
                           val pld: ProductPld2?,
                           val limitedPurchase: LimitedPurchase?)
