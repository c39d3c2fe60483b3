package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductSize
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<ProductSize> for Gson, which reads it off this subclass.
 */
class ProductSizeListConverterTypeToken : TypeToken<List<ProductSize>>()
