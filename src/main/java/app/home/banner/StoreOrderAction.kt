package app.home.banner

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class StoreOrderAction(
    val fragment: HomeFragment,
): Lambda<Unit>(2), (Any?,Any?) -> Unit{
    /**
     * The first argument must be a String and the second a Bundle. Either cast throws
     * ClassCastException otherwise.
     */
    override fun invoke(sands: Any?, sand: Any?) {
        val key = sands as String
        val bundle = sand as Bundle
        // The store name and order number are read but not used further.
        val name = bundle.getString("storeName")
        val orderNo = bundle.getString("orderNo")
    }
}
