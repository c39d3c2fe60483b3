package app.favorite.model

import app.catalogue.OnlineStockStatus
import app.catalogue.ProductType
import app.product.model.ProductFlag2
import com.quamenix.data.search.entity.StockStatus

/**
 * One favorite product entry; price is a non-null Float, while dualPrice and dualPriceCurrency are
 * null when absent.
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
    val wishListProductId: String?)
