// Stand-in for the OneTrust consent SDK's TV purpose screen, which R8 moved into app.consent.ui under this name (no
// registry serves the SDK): the purpose group it shows, the SDK it writes to, its list and the views that take focus.
package app.consent.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

public class ConsentItemFragment extends Fragment {
    /** Which switches were toggled: 1 the first, 2 the second, 3 both. */
    public int switchChangeFlags;
    public OTPublishersHeadlessSDK otSdk;
    public JSONObject groupJson = new JSONObject();
    public com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener;
    public RecyclerView.Adapter<?> listAdapter;
    public View primaryFocusView;
    public View secondaryFocusView;
    public View defaultFocusView;
}
