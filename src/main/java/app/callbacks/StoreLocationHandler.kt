/*
 * Follows the same flow as FlutterStoreLocationHandler, but for a BaseActivity: it parses the
 * first store's coordinates from a StoreDetail response.
 */
package app.callbacks

import com.quamenix.data.store.entity.StoreDetail
import com.dorritor.ja.catalogue.view.mobile.BaseActivity

class StoreLocationHandler(
    private val activity: BaseActivity,
    private val orderNo: String
) : Function1<Any, Unit> {
    override fun invoke(storeDetail: Any) {
        val items = (storeDetail as StoreDetail).result?.items
        // An empty or missing item list leaves store null, so both coordinates are null and the
        // branch below is skipped.
        val store = if (items != null) items.firstOrNull() else null
        val storeLatitude = store?.lat?.toDoubleOrNull()
        val storeLongitude = store?.lon?.toDoubleOrNull()
        val storeName = store?.storeName
        if (storeLatitude != null && storeLongitude != null) {
            // Only the application context is read; nothing is opened
            activity.applicationContext
        }
    }
}
