/*
 * Pairs a Currency with a Long amount; equality compares both fields.
 */
package com.quamenix.data.product.entity

data class Base(
  val currency: Currency,
  val value: Long
)
