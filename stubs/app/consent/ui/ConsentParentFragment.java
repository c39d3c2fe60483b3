// Stand-in for the OneTrust consent SDK's TV preference centre screen, which R8 moved into app.consent.ui under this
// name (no registry serves the SDK); with no consent data here, it shows nothing.
package app.consent.ui;

import androidx.fragment.app.Fragment;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class ConsentParentFragment extends Fragment {
    public com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener;
    /** The dialog that handles the screen's keys and buttons. */
    public Fragment keyHandler;
    public OTPublishersHeadlessSDK sdk;
    public OTConfiguration otConfiguration;
    /** The screen state shared by the TV screens. */
    public static int sharedState;
    /** The parent's own controls, which give up focus when a child screen resumes. */
    public android.view.View primaryControl;
    public android.view.View secondaryControl;
    public android.view.View tertiaryControl;
    /** The child screens that take focus on resume. */
    public ConsentItemFragment itemFragment;
    public ConsentItemFragment secondaryFragment;
}
