package app.account.setting

import androidx.fragment.app.Fragment
import app.injection.Injectable

/**
 * The account page, as the home screen's injector map names it; it takes no injected members.
 */
class AccountFragment : Fragment(), Injectable
