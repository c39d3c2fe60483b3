package browse

import androidx.fragment.app.Fragment
import app.injection.Injectable

/**
 * The product search browse page, as the product search screen's injector map names it; it takes
 * no injected members.
 */
class BrowseFragment : Fragment(), Injectable
