/*
 * Takes a string and a bundle and reads the "storeName" and "orderNo" strings from the bundle into
 * local values.
 */
package app.callbacks

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class DeepLinkBundleHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
  override fun invoke(p1: String, p2: Bundle) {
    val storeName = p2.getString("storeName")
    val orderNo = p2.getString("orderNo")
  }
}
