package browse

import androidx.fragment.app.DialogFragment
import app.injection.Injectable

/**
 * The product search browse page shown as a dialog, as the product search screen's injector map
 * names it; it takes no injected members.
 */
class BrowseDialog : DialogFragment(), Injectable
