/*
 * ObjectBox entity caching one SKU: its identifiers, prices, colour, size, flags, availability,
 * favourite and sync state, sort order, stock and arrival details. It links to its parent
 * ProductCache through a ToOne relation, which uses the store reference the cursor fills in. Most
 * fields are mutable, so code can update a cached row and put it back.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.inventory.entity.InventoryStockStatus
import com.quamenix.data.product.entity.LimitedPurchase
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductSalesPrice
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.search.entity.StockStatus
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * An id of 0 marks an entity ObjectBox has not stored yet, and putting it assigns a real id.
 */
@Entity
class ProductSkuCache(
  @Id var id: Long = 0L,
  val l2Id: String? = null,
  var alterationGroupId: String? = null,
  val skuCode: String? = null,
  var backInStockAvailable: Boolean? = null,
  val searchInOtherStoresAvailable: Boolean? = null,
  var prices: ProductSalesPrice? = null,
  val color: ProductColor? = null,
  val size: ProductSize? = null,
  val pld: ProductPld? = null,
  val flags: List<ProductFlag>? = null,
  val salesAvailable: Boolean = false,
  val displayAvailable: Boolean = false,
  var isFavorite: Boolean = false,
  var isSynced: Boolean? = true,
  var unsyncedCount: Int? = null,
  var sortIndex: Int? = null,
  val limitedPurchase: LimitedPurchase? = null,
  var isRepresentative: Boolean = false,
  var onlineStockStatus: InventoryStockStatus? = null,
  var arrivalDescription: String? = null,
  var earliestArrivalDate: Long? = null,
  var quantity: Int? = 0,
  var isPreOrder: Boolean? = false,
  @JvmField var product: ToOne<ProductCache>? = null,
  var storeStockStatus: StockStatus? = null,
  var storePurchaseFlag: Boolean? = null
) {

  /** The store the entity was read from or put into, for its relations (set by its cursor). */
  @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

  /**
   * Prices then add 0 to the hash, the same as a SKU that never had prices.
   */
  fun clearPrices() {
    prices = null
  }

  // Only part of the properties take part in the hash.
  override fun hashCode(): Int {
    // Each step multiplies the running value by 31 and adds the next field's hash, and Int
    // overflow wraps silently. Fields after limitedPurchase in the constructor are left out, so
    // quantity or stock changes keep the hash. Changing any included var, such as isFavorite or
    // prices, changes the hash, so an instance kept in a hash-based collection should be removed
    // before it is updated.
    var result = id.hashCode()
    result = 31 * result + (l2Id?.hashCode() ?: 0)
    result = 31 * result + (alterationGroupId?.hashCode() ?: 0)
    result = 31 * result + (skuCode?.hashCode() ?: 0)
    result = 31 * result + (prices?.hashCode() ?: 0)
    result = 31 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (size?.hashCode() ?: 0)
    result = 31 * result + (pld?.hashCode() ?: 0)
    result = 31 * result + (flags?.hashCode() ?: 0)
    result = 31 * result + salesAvailable.hashCode()
    result = 31 * result + displayAvailable.hashCode()
    result = 31 * result + isFavorite.hashCode()
    result = 31 * result + (isSynced?.hashCode() ?: 0)
    // A null count and a count of 0 both add 0 here.
    result = 31 * result + (unsyncedCount ?: 0)
    result = 31 * result + (sortIndex ?: 0)
    result = 31 * result + (limitedPurchase?.hashCode() ?: 0)
    result = 31 * result + (product?.hashCode() ?: 0)
    return result
  }

  /**
   * Only the sync and display fields are printed, with colour and size reduced to their codes; a
   * missing colour or size prints "null".
   */
  override fun toString(): String {
    return "ProductSkuCache(l2Id=$l2Id, isFavorite=$isFavorite, isSynced=$isSynced, " +
        "unsyncedCount=$unsyncedCount, sortIndex=$sortIndex, color=${color?.code}, size=${size?.code})"
  }
}
