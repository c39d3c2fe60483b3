package bank

import androidx.fragment.app.Fragment

/**
 * The bank page of the onboarding activity's injector map; it takes no injected members and shows
 * no view of its own.
 */
class BankFragment : Fragment()
