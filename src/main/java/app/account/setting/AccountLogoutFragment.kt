/*
 * Builds its view in code as a centred vertical column of a label and a button, from the region
 * and saved id that getAccountInfo returns as a pair. The button hands logout the country found
 * for that region code, along with the saved id. It then goes back through the activity's back
 * dispatcher.
 */
package app.account.setting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.injection.Injectable
import app.logout.LogoutContract
import app.settings.CountryCode
import com.dorritor.ja.catalogue.R
import javax.inject.Inject

/**
 * The membership logout page: it shows the account's country and saved id, and its button logs out,
 * keeping that country and id for the next start.
 */
class AccountLogoutFragment : Fragment(), Injectable {

    @Inject
    lateinit var logoutUseCase: LogoutContract

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val (region, savedId) = logoutUseCase.getAccountInfo()
        // An empty saved id falls back to the region code, so the label is not blank while a
        // region is set.
        val account = TextView(context).apply { text = savedId.ifEmpty { region } }
        val logout = Button(context).apply {
            setText(R.string.text_logout)
            setOnClickListener {
                logoutUseCase.logout(CountryCode.findByCode(region), savedId)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(account)
            addView(logout)
        }
    }
}
