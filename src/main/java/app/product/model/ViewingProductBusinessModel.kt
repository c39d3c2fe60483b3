package app.product.model

import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductTag
import com.quamenix.data.product.entity.SalesPriceSummary

/**
 * ViewingProductBusinessModel holds data for showing at product thumbnail
 */
data class ViewingProductBusinessModel(
    /**
     *  product Id as String
     */
    val productId: String?,
    /**
     *  L2 Id as String
     */
    val l2Id: String?,
    /**
     *  L1 Id as String
     */
    val l1Id: String?,
    /**
     *  Product image as String
     */
    val productImage: String?,
    /**
     *  [ProductListImage] images
     */
    val images: ProductListImage?,
    /**
     * colour chips as list of ProductColor
     */
    val colorChip: List<ProductColor>?,
    /**
     * representation CODE
     */
    val repColorCode: String?,
    /**
     * product gender
     */
    val gender: String?,
    /**
     * price of the product as SalesPriceSummary
     */
    val price: SalesPriceSummary?,
    /**
     * Product size of ProductSize
     */
    val sizes: List<ProductSize>?,
    /**
     *  product name
     */
    val productName: String?,
    /**
     *  flags of the products
     */
    val flags: List<ProductFlag2>?,
    /**
     * tags of the product ProductTag
     */
    val tags: List<ProductTag>?,
    /**
     * whether the product is a favorite
     */
    val isFavorite: Boolean = false)
