package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductAlteration
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type Map<String, ProductAlteration> for Gson, which reads it off this subclass.
 */
class ProductAlterationConverterTypeTokenA : TypeToken<Map<String, ProductAlteration>>()
