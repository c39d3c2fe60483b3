/*
 * Builds one centred login button in code; a tap opens the login through Navigator with this
 * fragment and request code 1, so the result comes back here. The showLogout argument hides the
 * button. The showLogin argument opens the login by itself, once, when the fragment is first
 * created.
 */
package app.account.setting

import analytics.AnalyticsTracker2
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.DebouncedFlag
import app.settings.NetworkMonitor
import com.dorritor.ja.catalogue.R
import javax.inject.Inject

/**
 * The account screen that Navigator.showLoginDialog pushes for the account links. The settings link
 * offers the login, which opens the login screen with this fragment as the result receiver; the account
 * link ("showLogin") opens that login at once; the unlink link ("showLogout") offers no login.
 */
class AccountSettingFragment : Fragment(), Injectable {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkStateObserver: NetworkMonitor

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val login = Button(context).apply {
            setText(R.string.text_login)
            // Only a stored true hides the button; no arguments, or a missing key, leave it
            // visible.
            visibility = if (arguments?.getBoolean("showLogout") == true) View.GONE else View.VISIBLE
            setOnClickListener { navigator.openLogin(fragment = this@AccountSettingFragment, requestCode = LOGIN_REQUEST_CODE) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(login)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null savedInstanceState means a first creation, so a restore, such as after rotation,
        // does not open a second login over the first.
        if (savedInstanceState == null && arguments?.getBoolean("showLogin") == true) {
            navigator.openLogin(fragment = this, requestCode = LOGIN_REQUEST_CODE)
        }
    }

    companion object {
        /**
         * Shared by the button and the automatic open, so both login results come back under code
         * 1.
         */
        const val LOGIN_REQUEST_CODE = 1
    }
}
