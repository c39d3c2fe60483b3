/*
 * Stores a CouponEnvironment list in ObjectBox as one comma-joined string and splits that string
 * back into a list on read.
 */
package com.quamenix.data.coupon.entity.local

import com.quamenix.data.coupon.entity.CouponEnvironment

import io.objectbox.converter.PropertyConverter

class CouponEnvironmentListConverter : PropertyConverter<List<CouponEnvironment?>?, String?> {
  override fun convertToDatabaseValue(entityProperty: List<CouponEnvironment?>?): String? {
    return entityProperty?.joinToString(",")
  }

  override fun convertToEntityProperty(databaseValue: String?): List<CouponEnvironment>? {
    // Pieces for which CouponEnvironment.of returns null are dropped rather than kept as null
    // entries, and a null column stays null.
    return databaseValue?.split(",")?.mapNotNull { CouponEnvironment.of(it) }
  }
}
