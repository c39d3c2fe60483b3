package sorting

import androidx.fragment.app.Fragment
import app.injection.Injectable

/**
 * The sort page of the home screen's lists, as its injector map names it; it takes no injected members.
 */
class SortingFragment : Fragment(), Injectable
