package app.category

import androidx.fragment.app.Fragment
import app.injection.Injectable

/**
 * The category tabs page, as the home screen's injector map names it; it takes no injected members.
 */
class CategoryTabFragment : Fragment(), Injectable
