package app.storeselection2

import androidx.fragment.app.DialogFragment
import app.injection.Injectable

/**
 * The store selection shown as a dialog, as the home screen's injector map names it; it takes no
 * injected members.
 */
class StoreSelectionDialog : DialogFragment(), Injectable
