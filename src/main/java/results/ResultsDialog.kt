package results

import androidx.fragment.app.DialogFragment
import app.injection.Injectable

/**
 * The product search results shown as a dialog, as the product search screen's injector map names
 * it; it takes no injected members.
 */
class ResultsDialog : DialogFragment(), Injectable
