package base

import androidx.fragment.app.Fragment

/** The common base of the app's injected screens (FlutterHostFragment, HomeFragment): a plain Fragment. */
abstract class BaseFragment : Fragment()
