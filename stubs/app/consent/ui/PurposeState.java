// Stand-in for the OneTrust consent SDK's TV purpose filter screen, which R8 moved into app.consent.ui under this name
// (no registry serves the SDK): holds the purposes the user selects to filter the vendor list by; with no consent data
// here, it lists none.
package app.consent.ui;

import androidx.fragment.app.Fragment;
import app.consent.PurposeScreen;
import java.util.HashMap;
import java.util.Map;

public class PurposeState extends Fragment implements PurposeScreen.PurposeCallback {
    /** The vendor list screen that applies the filter. */
    public Fragment listener;
    public Map<String, String> selectedFilters;
    public HashMap selectedPurposes = new HashMap();
}
