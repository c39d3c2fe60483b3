package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.CollectionModelProduct
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<CollectionModelProduct> for Gson, which reads it off this subclass.
 */
class CollectionModelProductConverterTypeToken : TypeToken<List<CollectionModelProduct>>()
