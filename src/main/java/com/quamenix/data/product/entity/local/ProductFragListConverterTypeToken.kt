package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductFlag
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<ProductFlag> for Gson, which reads it off this subclass.
 */
class ProductFragListConverterTypeToken : TypeToken<List<ProductFlag>>()
