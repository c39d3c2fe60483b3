package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductSubImage
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<ProductSubImage> for Gson, which reads it off this subclass.
 */
class ProductSubImagesTypeToken : TypeToken<List<ProductSubImage>>()
