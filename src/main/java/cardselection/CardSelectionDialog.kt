package cardselection

import androidx.fragment.app.DialogFragment
import app.injection.Injectable

/**
 * The card list's card selection dialog, as its injector map names it; it takes no injected members.
 */
class CardSelectionDialog : DialogFragment(), Injectable
