// Stands for Play services' AdvertisingIdClient (com.google.android.gms.ads.identifier) under its obfuscated name
// ic.a_2; hands on to the real one: a(context) is getAdvertisingIdInfo, whose id is a and limit-tracking flag b.
package ic

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object a_2 {
    class Info(val a: String?, val b: Boolean)

    @JvmStatic fun a(context: Context): Info {
        val real = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return Info(real.id, real.isLimitAdTrackingEnabled)
    }
}
