/*
 * Hosts a single Flutter container fragment inside a plain FrameLayout whose id is generated once
 * and kept across re-creation. onCreateView fixes the id. onViewCreated adds the child only on a
 * first creation. onSaveInstanceState stores the id, so a restored child fragment finds a
 * container with the same id again.
 */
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

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the first onCreateView picks an id; later view re-creations, such as returning from
        // the back stack, reuse it.
        if (containerId == View.NO_ID) {
            // A saved id is reused so the child manager can re-attach its fragment; a missing or
            // NO_ID entry falls through to a freshly generated id.
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        }
        return FrameLayout(requireContext()).apply { id = containerId }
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "membership_container_id"
    }
}
