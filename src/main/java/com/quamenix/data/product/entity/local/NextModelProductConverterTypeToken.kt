package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.NextModelProduct
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<NextModelProduct> for Gson, which reads it off this subclass.
 */
class NextModelProductConverterTypeToken : TypeToken<List<NextModelProduct>>()
