/*
 * Builds its layout in code, with a message above an update button in a centred vertical
 * LinearLayout. It also subscribes to the remote settings, which can replace the message and set
 * storeUrl. The button calls openStorePage, which reads storeUrl, so a tap before the settings
 * arrive uses the market link for this package. The subscription lives in disposables until
 * onDestroyView clears it.
 */
package forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.notifications.NotificationSettingsViewModel
import app.injection.Injectable
import app.settings.DebouncedFlag
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The only screen of ForceUpdateActivity: says that this version has to be updated and opens the
 * app's store page. There is no way past it; the activity closes the task on Back.
 */
class ForceUpdateFragment : Fragment(), Injectable {

    /** Set by the injector (PaymentInjector): the activity's app.navigation.Navigator (typed Any while it is outside the build). */
    lateinit var viewModel: Any
    /**
     * Used in onCreateView to get NotificationSettingsViewModel; it must be set before the view is
     * created, or reading this lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var debouncedFlag: DebouncedFlag

    /** The remote config's store page, once the status check that opened this gate has loaded it. */
    private var storeUrl = ""
    /**
     * Holds the remote settings subscription; clear, rather than dispose, lets a recreated view
     * add to it again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val message = TextView(context).apply {
            setText(R.string.text_app_update_instruction01)
            gravity = Gravity.CENTER
        }
        val update = Button(context).apply {
            setText(R.string.text_app_update_snackbar_button)
            setOnClickListener { openStorePage() }
        }
        // The remote text and store page, read as the maintenance screen reads its remote text.
        val remote = ViewModelProvider(this, viewModelFactory)[NotificationSettingsViewModel::class.java].useCase
        // Updates are moved to the main thread because they touch message; the second lambda
        // ignores errors, which leaves the resource text and the previous storeUrl.
        disposables.add(remote.observeSegments().observeOn(AndroidSchedulers.mainThread()).subscribe({ config ->
            if (config.forceUpdateText.isNotEmpty()) message.text = config.forceUpdateText
            // Copied even when empty, which sends openStorePage back to the market link.
            storeUrl = config.forceUpdatePlaystoreUrl
        }, {}))
        remote.refreshSettings()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(update)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Opens the remote config's store page, else the store app on this app's page, or the store's
     * web page where no store app is installed.
     */
    fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl.ifEmpty { "market://details?id=$packageName" })))
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles the first URI, whether that is a remote URL or the
            // market link.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
