package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductSku
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<ProductSku> for Gson, which reads it off this subclass.
 */
class ProductSkuListTypeToken : TypeToken<List<ProductSku>>()
