/*
 * Maps each product target kind to the string key held in value.
 */
package com.quamenix.data.product.entity

enum class ProductTargetKey(val value: String) {

  NEW_ARRIVALS("newArrivals"),
  DISCOUNT("discount"),
  STORE_LIMITED("storeLimited"),
  LIMITED_OFFER("limitedOffer"),
  COMING_SOON("comingSoon");
}
