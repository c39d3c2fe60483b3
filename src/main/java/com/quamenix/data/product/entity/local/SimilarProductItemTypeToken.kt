/*
 * Captures the full generic list type so Gson keeps the element type.
 */
package com.quamenix.data.product.entity.local

import com.google.gson.reflect.TypeToken

class SimilarProductItemTypeToken : TypeToken<List<SimilarProductItemCache>>()
