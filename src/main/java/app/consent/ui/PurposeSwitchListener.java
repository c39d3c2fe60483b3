/*
 * Reacts to switch toggles on a consent item screen; the listener's type picks what a toggle does.
 * Type 0 only records the change in the fragment's switchChangeFlags. Any other type writes the
 * new legitimate-interest state of the fragment's group through otSdk and reports a UI event to
 * eventListener. It then carries the state to subgroups or to the parent group, refreshes
 * listAdapter, and records its own flag. All state it reads or writes (groupJson, otSdk,
 * eventListener, listAdapter, switchChangeFlags) belongs to the ConsentItemFragment it was built
 * with.
 */
package app.consent.ui;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.MediaUtils;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import consentconfig.OTUiConfigProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PurposeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;

    public final ConsentItemFragment fragment;

    public PurposeSwitchListener(ConsentItemFragment consentItemFragment, int type) {
        this.type = type;
        this.fragment = consentItemFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        ConsentItemFragment consentItemFragment = this.fragment;
        // switchChangeFlags records which switches were toggled: 1, 2, or 3 for both.
        switch (type) {
            case 0:
                int changeFlags = consentItemFragment.switchChangeFlags;
                // Traced: 0 becomes 1, 1 stays 1, 2 becomes 3, 3 stays 3, so an earlier change of
                // the other switch is kept.
                consentItemFragment.switchChangeFlags = changeFlags <= 1 ? 1 : 3;
                return;
            default:
                OTPublishersHeadlessSDK otSdk = consentItemFragment.otSdk;
                String groupId = consentItemFragment.groupJson.optString("CustomGroupId");
                // The group's own state is written first, before the event and before any
                // propagation to related groups.
                otSdk.updatePurposeLegitInterest(groupId, isChecked);
                com.lansano.otpublishers.headless.Internal.Event.b_2 event = new com.lansano.otpublishers.headless.Internal.Event.b_2(11);
                // The event carries the group id in b and the checked state as 1 or 0 in c.
                event.b = groupId;
                event.c = isChecked ? 1 : 0;
                com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener = consentItemFragment.eventListener;
                if (eventListener != null) {
                    eventListener.a(event);
                } else {
                    // The state change has already been applied at this point; only the callback
                    // is skipped and logged.
                    OTLogger.b(Log.ERROR, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                boolean hasSubGroups = consentItemFragment.groupJson.has("SubGroups");
                // Propagation downward applies only when groupJson has SubGroups and a_2.k accepts
                // its Parent value.
                if (hasSubGroups && com.lansano.otpublishers.headless.Internal.a_2.k(consentItemFragment.groupJson.optString("Parent"))) {
                    // A top-level group: apply the new state to all of its subgroups.
                    OTPublishersHeadlessSDK subGroupSdk = consentItemFragment.otSdk;
                    JSONObject groupJson = consentItemFragment.groupJson;
                    try {
                        // SubGroups is fetched again on every pass; a malformed entry throws, and
                        // the catch logs it while keeping the subgroups already updated.
                        for (int index = 0; index < groupJson.getJSONArray("SubGroups").length(); index++) {
                            subGroupSdk.updatePurposeLegitInterest(groupJson.getJSONArray("SubGroups").getJSONObject(index).optString("CustomGroupId"), isChecked);
                        }
                    } catch (Exception e) {
                        MediaUtils.logException("error while updating subgroup LI status on TV, err : ", e, "OneTrust", Log.ERROR);
                    }
                } else if (!consentItemFragment.groupJson.has("SubGroups") && !com.lansano.otpublishers.headless.Internal.a_2.k(consentItemFragment.groupJson.optString("Parent"))) {
                    // A subgroup: the parent follows it off, and turns on only once all its children are on.
                    String parentId = consentItemFragment.groupJson.optString("Parent");
                    if (!isChecked) {
                        // Turning a child off turns the parent off at once, without checking its
                        // siblings.
                        consentItemFragment.otSdk.updatePurposeLegitInterest(parentId, false);
                    } else {
                        try {
                            JSONObject childGroupsByParent = OTUiConfigProvider.getInstance().childGroupsByParent;
                            OTPublishersHeadlessSDK parentSdk = consentItemFragment.otSdk;
                            boolean allChildrenEnabled = false;
                            // If the parent id is not among the map's key names,
                            // allChildrenEnabled stays false and the parent is left unchanged.
                            if (childGroupsByParent.names().toString().contains(parentId)) {
                                JSONArray childGroupIds = childGroupsByParent.optJSONArray(parentId);
                                int childIndex = 0;
                                // The loop stops at the first child whose local value is 0. For
                                // values 1, 1, 0 it breaks at index 2 and the parent stays off. An
                                // empty list sets allChildrenEnabled to true at once.
                                while (true) {
                                    if (childIndex >= childGroupIds.length()) {
                                        allChildrenEnabled = true;
                                        break;
                                    } else if (parentSdk.getPurposeLegitInterestLocal(childGroupIds.getString(childIndex)) != 0) {
                                        childIndex++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            if (allChildrenEnabled) {
                                consentItemFragment.otSdk.updatePurposeLegitInterest(parentId, true);
                            }
                        } catch (JSONException e) {
                            MediaUtils.logJsonException("error while updating parent LI status on TV, err: ", e, "OneTrust", Log.ERROR);
                        }
                    }
                }
                // The refresh runs after all SDK writes, so the rows show the propagated states.
                RecyclerView.Adapter<?> listAdapter = consentItemFragment.listAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                int currentFlags = consentItemFragment.switchChangeFlags;
                // Traced: 0 becomes 2, 2 stays 2, 1 becomes 3, 3 stays 3.
                consentItemFragment.switchChangeFlags = (currentFlags == 0 || currentFlags == 2) ? 2 : 3;
                return;
        }
    }
}
