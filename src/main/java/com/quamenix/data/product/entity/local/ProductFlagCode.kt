/*
 * Ties each product flag to the case-sensitive string code it carries, so a lookup must match the
 * code exactly.
 */
package com.quamenix.data.product.entity.local

enum class ProductFlagCode(val code: String) {
  GenderName("genderName"),
  SalesStart("salesStart"),
  /**
   * The code's casing differs from the constant name here ("newSKU"), as it does for MultiBuy
   * ("multibuy").
   */
  NewSku("newSKU"),
  ExtraLargeStoreOnly("extraLargeStoreOnly"),
  LargeStoreOnly("largeStoreOnly"),
  LimitedStore("limitedStore"),
  OnlineOnly("onlineOnly"),
  PreSales("preSales"),
  ComingSoon("comingSoon"),
  MemberOnly("memberOnly"),
  DailyLimited("dailyLimited"),
  OnlineLimited("onlineLimited"),
  LimitedOffer("limitedOffer"),
  Discount("discount"),
  MultiBuy("multibuy"),
  SpecialPrice("specialPrice"),
  NewPrice("newPrice"),
  AppmemberLimited("appmemberLimited"),
  ColorSizeLimitedPrice("colorSizeLimitedPrice")
}
