package misc

import androidx.fragment.app.Fragment
import app.injection.Injectable

/**
 * The home screen's miscellaneous page, as its injector map names it; it takes no injected members.
 */
class MiscFragment : Fragment(), Injectable
