package store.search.model

import app.catalogue.DisplayedStoreType
import app.inventory.InventoryStoreItem
import com.quamenix.data.search.entity.BusinessStatus
import app.oblanex.isNotNullOrEmpty

/**
 * A constructor of recommended Store item.
 *
 * @property storeId Store ID
 * @property storeName Name of the store
 * @property g1ImsStoreId6 6-digit corresponding Store ID
 * @property stockStatus Store Stock status
 * @property displayedStoreType Store type used for display filtering
 * @property businessStatusComment Short comment that's business status related
 * @property irregularOpenTimeComment Short comment that's operation status of store related.
 * @property businessStatus Type of business status of the Store.
 * @property orderAndPickFlag Whether order and pick is available
 * @property isAlsoRecommendedStore Acting as a flag for ‘also recommended stores’
 * @property displayName Trimmed store name, prefixed with the non-empty comments in parentheses
 */
data class SearchRecommendedStoreBusinessModel(
  val storeId: String,
  val storeName: String,
  val g1ImsStoreId6: String,
  val stockStatus: InventoryStoreItem?,
  val displayedStoreType: DisplayedStoreType,
  val businessStatusComment: String?,
  val irregularOpenTimeComment: String?,
  val businessStatus: BusinessStatus,
  val orderAndPickFlag: Boolean,
  val isAlsoRecommendedStore: Boolean
) {

  /**
   * Computed once at construction from the constructor values, so it is fixed for this instance
   * and compared by equals like any other property.
   */
  val displayName: String = buildString {
    // Only comments that pass isNotNullOrEmpty get parentheses, so a missing comment never leaves
    // an empty "()" in the name.
    val hasBizComment = isNotNullOrEmpty(businessStatusComment)
    val hasTimeSchedComment = isNotNullOrEmpty(irregularOpenTimeComment)

    // The business status comment always comes before the irregular-hours comment when both are
    // present; the store name comes last.
    when {
      hasBizComment && hasTimeSchedComment -> {
        append("(", businessStatusComment, ") ")
        append("(", irregularOpenTimeComment, ")", storeName.trim())
      }

      hasTimeSchedComment -> {
        append("(", irregularOpenTimeComment, ")", storeName.trim())
      }

      hasBizComment -> {
        append("(", businessStatusComment, ") ", storeName.trim())
      }

      else -> {
        // Surrounding whitespace is trimmed from the name in every branch, so only the name's own
        // padding changes the result.
        append(storeName.trim())
      }
    }
  }
}
