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
import app.settings.DebouncedFlag
import com.dorritor.ja.catalogue.R

/**
 * The only screen of ForceUpdateActivity: says that this version has to be updated and opens the
 * app's store page. There is no way past it; the activity closes the task on Back.
 */
class ForceUpdateFragment : Fragment() {

    /** Set by the injector: the activity's app.navigation.Navigator (typed Any while it is outside the build). */
    lateinit var viewModel: Any
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var debouncedFlag: DebouncedFlag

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
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(update)
        }
    }

    /**
     * Opens the store app on this app's page, or the store's web page where no store app is
     * installed.
     */
    fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
