/*
 * Keeps the parent screen's selected-purpose map in step with one purpose toggle. Checking adds
 * the id and name, and unchecking removes the id. After each change the same map is handed to the
 * callback, which must be a PurposeState, and the change is logged.
 */
package app.consent;

import android.util.Log;
import android.widget.CompoundButton;

import app.consent.ui.PurposeState;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.HashMap;

public final class PurposeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PurposeScreen parent;
    public final PurposeScreen.PurposeHolder viewHolder;
    public final String purposeId;
    public final String purposeName;

    public PurposeCheckListener(PurposeScreen parent, PurposeScreen.PurposeHolder viewHolder, String purposeId, String purposeName) {
        this.parent = parent;
        this.viewHolder = viewHolder;
        this.purposeId = purposeId;
        this.purposeName = purposeName;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PurposeScreen parent = this.parent;
        // The state is read from the holder's toggle, not from the isChecked argument or the
        // button passed in.
        boolean checked = viewHolder.toggle.isChecked();
        String purposeId = this.purposeId;
        PurposeScreen.PurposeCallback callback = parent.callback;
        String message;
        if (checked) {
            // An already selected purpose returns early, so a repeated check event leaves the
            // stored name unchanged and does not reassign the callback or log.
            if (parent.selectedPurposes.containsKey(purposeId)) {
                return;
            }
            parent.selectedPurposes.put(purposeId, this.purposeName);
            HashMap selected = parent.selectedPurposes;
            ((PurposeState) callback).selectedPurposes = selected;
            message = MediaUtils.concat("Purposes Added : ", purposeId);
        } else {
            // Removing an id that is not in the map changes nothing, but the callback is still
            // reassigned and the removal is still logged.
            parent.selectedPurposes.remove(purposeId);
            HashMap selected = parent.selectedPurposes;
            ((PurposeState) callback).selectedPurposes = selected;
            message = MediaUtils.concat("Purposes Removed : ", purposeId);
        }
        OTLogger.b(Log.INFO, "OneTrust", message);
    }
}
