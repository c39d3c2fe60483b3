package com.quamenix.data.personalcheckout.entity

import com.quamenix.data.common.entity.ErrorResponseForSpa
import com.quamenix.data.common.entity.SPABFFResponse

import li.Json

/**
 * result is non-null, so parsing expects a basket even when error is present.
 */
data class PersonalCheckoutBasketResponse(
  @Json("status") val status: String,
  @Json("result") val result: PcoBasket,
  @Json("error") val error: ErrorResponseForSpa?
) : SPABFFResponse {
  data class PcoBasket(
    @Json("id") val id: String,
    @Json("taxPolicy") val taxPolicy: String,
    @Json("isTaxCalculated") val isTaxCalculated: Boolean
  )
}
