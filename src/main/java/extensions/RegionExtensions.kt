package extensions

import android.net.ConnectivityManager
import app.action.RegionStore
import app.settings.CountryCode
import util.isConnected as connected

/** The stored country ([RegionStore.getRegion]). */
fun RegionStore.countryCode(): CountryCode = getRegion()

/** [util.isConnected] under the name the web screen imports it by. */
fun ConnectivityManager.isConnected(): Boolean = connected()
