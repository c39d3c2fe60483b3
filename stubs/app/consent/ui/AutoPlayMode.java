// Stand-in for the OneTrust consent SDK's TV purpose detail screen, which R8 moved into app.consent.ui under this
// name (no registry serves the SDK). It holds what ConsentToggleListener reads: the purpose group shown, the SDK, the
// UI event listener and the subgroup list's adapter; with no consent data here, no group is ever shown.
package app.consent.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import org.json.JSONObject;

public class AutoPlayMode extends Fragment {
    public JSONObject groupJson = new JSONObject();
    public OTPublishersHeadlessSDK oneTrustSdk;
    public com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener;
    public RecyclerView.Adapter<?> adapter;
    public boolean subGroupsHandled;
}
