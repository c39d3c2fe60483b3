// Stand-in for the OneTrust consent SDK's TV banner screen, which R8 moved into app.consent.ui under this name (no
// registry serves the SDK): the first screen of the TV consent dialog; with no consent data here, it shows nothing.
package app.consent.ui;

import androidx.fragment.app.Fragment;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

public class BannerFragment extends Fragment {
    /** The dialog that handles the banner's keys and buttons. */
    public Fragment keyHandler;
    public OTConfiguration otConfiguration;
}
