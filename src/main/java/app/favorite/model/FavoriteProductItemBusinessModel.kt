/*
 * Describes one favourite product: its ids, price, stock, its colour, size and pld choices, its
 * chips and flags, and its availability. The primary constructor holds every field. The secondary
 * constructor builds the same shape from stored favourite data and fills the fields that data
 * lacks with fixed defaults.
 */
package app.favorite.model

import app.catalogue.OnlineStockStatus
import app.catalogue.ProductType
import app.product.model.ProductFlag2
import com.quamenix.data.search.entity.StockStatus

/**
 * Fields are positional, and the secondary constructor maps onto them as follows: l2Id fills both
 * repL2Id and l2Id, l3Id becomes colorCode, isFavorite becomes isSelectedColorFavorite, colorSort
 * becomes sortIndex, and originPrice and originCurrency become dualPrice and dualPriceCurrency.
 * storePurchaseFlag, isRepresentative and isV2 are set to false. alterationGroupId,
 * backInStockAvailable, genderName, priceGroupSequence and arrivalDescription are set to null.
 * Chip entries with a null code or a null url are dropped, so {"A" to "u1", null to "u2", "B" to
 * null} keeps only "A" to "u1".
 */
data class FavoriteProductItemBusinessModel(
    val productId: String,
    val productType: ProductType,
    val l1Id: String?,
    val repL2Id: String?,
    val l2Id: String?,
    val imageUrl: String?,
    val name: String?,
    val currency: String,
    val price: Float,
    val onlineStockStatus: OnlineStockStatus,
    val storeStockStatus: StockStatus,
    val storePurchaseFlag: Boolean,
    val colorCode: String?,
    val colorDisplayCode: String?,
    val color: String?,
    val sizeDisplayCode: String?,
    val sizeCode: String?,
    val size: String?,
    val sizeHidden: Boolean,
    val pldDisplayCode: String?,
    val pldCode: String?,
    val pld: String?,
    val pldHidden: Boolean,
    val chips: Map<String, String>,
    val flags: List<ProductFlag2>,
    val displayAvailable: Boolean,
    val salesAvailable: Boolean,
    val isSelectedColorFavorite: Boolean,
    val discount: Boolean,
    val isRepresentative: Boolean,
    val alterationGroupId: String?,
    val backInStockAvailable: Boolean?,
    val genderName: String?,
    val priceGroupSequence: String?,
    val sortIndex: Int?,
    val isV2: Boolean,
    val dualPrice: Float?,
    val dualPriceCurrency: String?,
    val arrivalDescription: String?,
    val wishListProductId: String?) {

    /**
     * The entry as the stored favourites give it: the colour's code, name and sort place, the
     * product's list price (and its dual-display price); a stored favourite carries no store
     * stock, representative or alteration data, and its display code and selection are not kept.
     */
    constructor(
        productId: String, type: ProductType, l1Id: String?, l2Id: String?,
        @Suppress("UNUSED_PARAMETER") displayCode: String, imageUrl: String?, name: String?,
        currency: String, price: Float, onlineStock: OnlineStockStatus, stockSize: StockStatus,
        @Suppress("UNUSED_PARAMETER") isSelected: Boolean, l3Id: String?, colorDisplayCode: String?,
        colorName: String?, sizeDisplayCode: String?, sizeCode: String?, sizeName: String?,
        sizeHidden: Boolean, pldDisplayCode: String?, pldCode: String?, pldName: String?,
        pldHidden: Boolean, chipImages: Map<out String?, String?>, flags: List<ProductFlag2>,
        displayAvailable: Boolean, salesAvailable: Boolean, isFavorite: Boolean, isDiscounted: Boolean,
        colorSort: Int?, originPrice: Float, originCurrency: String, wishListProductId: String?
    ) : this(
        productId, type, l1Id, l2Id, l2Id, imageUrl, name, currency, price, onlineStock, stockSize,
        false, l3Id, colorDisplayCode, colorName, sizeDisplayCode, sizeCode, sizeName, sizeHidden,
        pldDisplayCode, pldCode, pldName, pldHidden,
        chipImages.entries.mapNotNull { (code, url) -> if (code != null && url != null) code to url else null }.toMap(),
        flags, displayAvailable, salesAvailable, isFavorite, isDiscounted, false, null, null, null, null,
        colorSort, false, originPrice, originCurrency, null, wishListProductId
    )
}
