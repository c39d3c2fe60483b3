package com.quamenix.data.product.entity

import com.google.gson.JsonObject
import jsonutil.getString

/**
 * The string under key, or null when it is absent or not a primitive.
 */
fun JsonObject.tryGetString(key: String): String? = getString(key)
