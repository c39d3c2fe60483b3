package store

import androidx.fragment.app.Fragment
import app.injection.Injectable

/**
 * The store page (also the root of the store mode screen), as the product search screen's
 * injector map names it; it takes no injected members.
 */
class StoreFragment : Fragment(), Injectable
