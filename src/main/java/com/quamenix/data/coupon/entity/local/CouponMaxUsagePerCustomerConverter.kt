/*
 * ObjectBox converter that maps CouponMaxUsagePerCustomer to a String column, passing both
 * conversions to a GenericJsonConverter created for that class.
 */
package com.quamenix.data.coupon.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.coupon.entity.CouponMaxUsagePerCustomer

import io.objectbox.converter.PropertyConverter

class CouponMaxUsagePerCustomerConverter : PropertyConverter<CouponMaxUsagePerCustomer,
  String> by GenericJsonConverter(CouponMaxUsagePerCustomer::class.java)
