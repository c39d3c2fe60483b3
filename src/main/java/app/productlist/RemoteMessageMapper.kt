/*
 * Mapping function that reads l3BannerEnabled from a RemoteConfigBusinessModel; null or any other
 * input makes the cast throw.
 */
package app.productlist

import app.remoteconfig.RemoteConfigBusinessModel
import kotlin.jvm.internal.Lambda

internal object RemoteMessageMapper : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as RemoteConfigBusinessModel).l3BannerEnabled
    }
}
