/*
 * ObjectBox converter that stores a CouponImageItem as a String column, handing both directions to
 * a GenericJsonConverter built for that class.
 */
package com.quamenix.data.coupon.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.coupon.entity.CouponImageItem

import io.objectbox.converter.PropertyConverter

class CouponImageItemConverter : PropertyConverter<CouponImageItem, String> by GenericJsonConverter(
  CouponImageItem::class.java
)
