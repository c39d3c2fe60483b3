package com.quamenix.data.common.entity.local

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<String> for Gson, which reads it off this subclass.
 */
class StringListTypeToken : TypeToken<List<String>>()
