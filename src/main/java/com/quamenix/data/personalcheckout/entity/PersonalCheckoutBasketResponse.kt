/*
 * Personal checkout basket response implementing SPABFFResponse: a status string, the basket in
 * result, and an error that may be null.
 */
package com.quamenix.data.personalcheckout.entity

import com.quamenix.data.common.entity.ErrorResponseForSpa
import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName


data class PersonalCheckoutBasketResponse(
  @SerializedName("status") val status: String,
  @SerializedName("result") val result: PcoBasket,
  @SerializedName("error") val error: ErrorResponseForSpa?
) : SPABFFResponse {
  /**
   * Basket returned in result: its id, a taxPolicy string and an isTaxCalculated flag.
   */
  data class PcoBasket(
    @SerializedName("id") val id: String,
    @SerializedName("taxPolicy") val taxPolicy: String,
    @SerializedName("isTaxCalculated") val isTaxCalculated: Boolean
  )
}
