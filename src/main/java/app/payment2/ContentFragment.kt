package app.payment2

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.models.PurposeScreen

/**
 * Open base fragment; each instance creates its own presenter.
 */
open class ContentFragment : Fragment() {

    val presenter = PurposeScreen()

    /** The progress dialog, under the name the wallet screens use. */
    val progressDialog: PurposeScreen get() = presenter

    /** Injects this screen's @Inject fields from the app's graph. */
    fun injectDependencies() = AndroidSupportInjection.inject(this)


}
