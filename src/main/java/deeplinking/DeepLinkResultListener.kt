package deeplinking

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity

/** A deep link that the attribution SDK found for this launch is routed as if the activity had been opened with it. */
class DeepLinkResultListener(private val activity: DeepLinkActivity) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) return
        val link = result.deepLink?.deepLinkValue
        if (link.isNullOrEmpty()) return
        activity.init(Intent(Intent.ACTION_VIEW, Uri.parse(link)), null)
    }
}
