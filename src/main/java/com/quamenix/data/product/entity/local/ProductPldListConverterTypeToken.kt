package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductPld
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<ProductPld> for Gson, which reads it off this subclass.
 */
class ProductPldListConverterTypeToken : TypeToken<List<ProductPld>>()
