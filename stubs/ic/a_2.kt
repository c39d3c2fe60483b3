// Play services' AdvertisingIdClient (com.google.android.gms.ads.identifier, play-services-ads-identifier) under the
// obfuscated name `ic.a_2`: `a` reads the advertising id info; hands on to the real client.
package ic

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object a_2 {
    /** AdvertisingIdClient.getAdvertisingIdInfo */
    @JvmStatic fun a(context: Context): Info = Info(AdvertisingIdClient.getAdvertisingIdInfo(context))

    /** AdvertisingIdClient.Info: `a` is the id, `b` whether ad tracking is limited */
    class Info(real: AdvertisingIdClient.Info) {
        @JvmField val a: String? = real.id
        @JvmField val b: Boolean = real.isLimitAdTrackingEnabled
    }
}
