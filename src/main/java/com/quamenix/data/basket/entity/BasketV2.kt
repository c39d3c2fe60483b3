package com.quamenix.data.basket.entity

import b.h.f.y.b_2
import com.quamenix.data.common.entity.SPABFFResponse

/**
 * Both fields are nullable, so a reply missing status or result still deserializes; callers must
 * check for null before reading either.
 */
class BasketV2(
    @b_2("status") val status: String?,
    @b_2("result") val result: BasketResultV2?
) : SPABFFResponse
