/*
 * Snapshot of the filter inputs that fetchStores compares. As a data class, equal values, with
 * lists compared by content, mean that no new search is sent.
 */
package app.storelist.ui

import app.catalogue.CarryingType
import app.catalogue.ParkingLotAvailability
import app.catalogue.StoreArea2
import app.catalogue.StoreSize

data class StoreListFilterParams(
    val skuCode: String?,
    val keyword: String?,
    val area1Code: StoreArea2?,
    val storeType: StoreSize?,
    val storeItemCode: List<CarryingType>?,
    val parkingFlag: List<ParkingLotAvailability>?
)
