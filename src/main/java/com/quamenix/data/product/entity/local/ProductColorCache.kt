package com.quamenix.data.product.entity.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity for caching a product color
 */
@Entity
class ProductColorCache constructor(

  @Id(assignable = true)
  var id: Long = 0,

  /**
   * Unique code for color
   */
  var code: String? = null,

  /**
   * Code of color which is displayed
   */
  var displayCode: String? = null,

  /**
   * Code used to filter color info
   */
  var filterCode: String? = null,

  /**
   * Name of color
   */
  var name: String? = null,

  /**
   * Hidden
   */
  var hidden: Boolean? = null,

  /**
   *  Users favorite state
   */
  var isFavorite: Boolean? = null,

  /**
   * Users like is synced with server or not
   * Default value is true
   */
  var isSynced: Boolean? = true,

  /**
   * Number of unsynced likes
   */
  var unsyncedCount: Int? = null,

  /**
   * Index for color sorting
   */
  var sortIndex: Int? = null,

  @JvmField
  var product: ToOne<ProductCache>? = null

) {

  /** The store the entity was read from or put into, for its relations (set by its cursor). */
  @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

  /**
   * Equality compares code alone, so two colors with the same code are equal whatever their id or
   * state.
   */
  override fun equals(other: Any?): Boolean {
    return (other is ProductColorCache) && other.code == code
  }

  /**
   * The hash is taken from the code alone, matching equals, so equal objects have equal hashes.
   */
  override fun hashCode(): Int {
    return code?.hashCode() ?: 0
  }

  /**
   * Only the code and sync-related fields are printed.
   */
  override fun toString(): String {
    return "code = $code, isFavorite = $isFavorite, " +
      "isSynced = $isSynced, sortIndex = $sortIndex, unsyncedCount = $unsyncedCount"
  }
}
