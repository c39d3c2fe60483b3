/*
 * ObjectBox converter that stores a SKU list as a JSON string through the generic JSON converter.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductSku
import io.objectbox.converter.PropertyConverter

class ProductSkuListConverter :
    PropertyConverter<List<ProductSku>, String> by GenericJsonConverter(ProductSkuListTypeToken().type)
