package com.quamenix.data.personalcheckout.entity

import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductSize

/**
 * Data class for Scan Product.
 *
 * @property productId : Product Id.
 * @property l1Id : Selling L1 code.
 * @property l2Id : Selling L2 code.
 * @property l3Id : Selling L3 code.
 * @property repL2Id : Representative L2 code.
 * @property repSize : Represent product size.
 * @property repPld : Represent product pld.
 * @property repColor : Represent product color.
 * @property imsL2Id : IMS L2 code.
 * @property communicationCode : commCode.
 * @property epc : EPC of scan product.
 * @property name : Product name.
 * @property genderName : Gender name.
 * @property repColorDisplayCode : Represent product color display code.
 * @property imageUrl : List image url.
 * @property colors : Colors available sku.
 * @property sizes : Sizes available sku.
 * @property plds : Plds available sku.
 * @property priceGroupSequence : Price group code.
 * @property price : Sales price.
 * @constructor Create a Scan Product Data class.
 */
data class ScanProduct(
    val productId: String,
    val l1Id: String,
    val l2Id: String?,
    val l3Id: String,
    val repL2Id: String?,
    val repSize: ProductSize?,
    val repPld: ProductPld?,
    val repColor: ProductColor?,
    val imsL2Id: String,
    val communicationCode: String,
    val epc: String,
    val name: String?,
    val genderName: String?,
    val repColorDisplayCode: String?,
    val imageUrl: String?,
    val colors: List<ProductColor?>?,
    val sizes: List<ProductSize?>?,
    val plds: List<ProductPld?>?,
    val priceGroupSequence: String?,
    val price: Double?
)
