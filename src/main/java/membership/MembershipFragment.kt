package membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.callbacks.FlutterSingleContainerFragment
import jsbridge.FeatureType

/**
 * The membership screen that Navigator.openMembership pushes: it shows the Flutter membership
 * route, the same route as the membership tab of HomeActivity.
 */
class MembershipFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a re-creation the child fragment manager restores the container itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, FlutterSingleContainerFragment.newInstance(bundleOf("arg_path" to FeatureType.MEMBERSHIP.route)))
                .commit()
        }
    }
}
