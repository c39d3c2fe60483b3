/*
 * Fetches the newest store news item from the mobile app API and turns it into a stored badge flag
 * and pop-up state. asyncRequest posts the request, and its callback passes the result array to
 * acceptResponseArray. That method keeps the first GetStoreNewsList, runs configureBadgeState and
 * then notifies observers. configureBadgeState compares the newest news id with the stored last
 * id, writes the id, badge flag and pop-up state in one editor commit, and signals the badge
 * center. The pop-up controller later reads the pop-up state and clears it after it shows a
 * dialog.
 */
package com.dorritor.global.modules.my_store;

import android.content.Context;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeDisplayable;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.badges.BadgeStateSignalInterface;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetStoreNewsList;
import com.dorritor.global.models.gen.StoreNews;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStoreModel extends ModelBase implements BadgeChecker {
    //*************************************************************************
    // Inner classes
    //*************************************************************************

    public enum PopUpState {
        UQMyStoreModelPopUpStateNone, // 状態なし
        UQMyStoreModelPopUpStateNew, // 初回
        UQMyStoreModelPopUpStateUpdate, // 2回目以降
    };

    /**
     * One payload value serves both for sending this model's badge signal and for filtering
     * received signals, so the model reacts only to its own signal.
     */
    private enum SignalPayload implements BadgeStateSignalInterface.PayloadType {
        MY_STORE_BADGE_STATE
    }

    //*************************************************************************
    // Constants
    //*************************************************************************

    public static final String API_NAME = "getStoreNewsList";
    private static final String TAG = "MyStoreModel";

    //*************************************************************************
    // Fields
    //*************************************************************************

    private GetStoreNewsList storeNewsList_ = null;
    /**
     * Center that receives badge-change signals; it is injected so the module can pass in the
     * default center.
     */
    private final BadgeStateSignalControlCenter badgeStateSignalControlCenter_;

    //*************************************************************************
    // Constructors
    //*************************************************************************

    public MyStoreModel(BadgeStateSignalControlCenter badgeStateSignalControlCenter) {
        super();
        badgeStateSignalControlCenter_ = badgeStateSignalControlCenter;
    }

    //*************************************************************************
    // Methods
    //*************************************************************************

    public boolean asyncRequest() throws JSONException, IOException {
        // The method returns true only when a request was actually sent. It returns false when
        // store news is disabled or a request is already in flight, so requests never overlap.
        boolean result = false;

        if (GlobalConfig.isStoreNewsAvailable() && !isBusy()) {
            JSONObject params = new JSONObject();
            params.put("store_no", "");
            // Only one item is asked for, because configureBadgeState looks only at index 0 of the
            // news array.
            params.put("limit", 1);

            final Context context = getManager().getApplicationContext();
            final UserSettingsModel pref = getManager().getUserPreferences();
            final HttpPost post = ModelUtils.getMobileAppApiRequest(context, API_NAME, null, pref, params);
            // Busy is set before sending. The callback clears it first, whatever the result, so a
            // failed request does not block later ones.
            setBusy(true);

            getClient().asyncRequest(post, null, new AsyncRequestHandler() {
                @Override
                public void onComplete(int resultcode, String message, String newReleaseUrl, Object response) {
                    setBusy(false);

                    // Only result code 0 with an Object[] payload is processed; any other outcome
                    // leaves the stored news and preferences unchanged.
                    if (resultcode == 0 && response instanceof Object[]) {
                        acceptResponseArray((Object[])response);
                    }
                }
            });
            result = true;
        }
        return result;
    }

    //*************************************************************************
    // Badge
    //*************************************************************************

    @Override
    public boolean getBadgeState() {
        // The badge is read from user preferences, not from the fetched list, so it reflects the
        // last committed state.
        return getManager().getUserPreferences().isMyStoreNew();
    }

    @Override
    public boolean shouldReceiveBadgeStateChangedSignal(BadgeStateSignalInterface.PayloadType signalPayload) {
        return signalPayload == SignalPayload.MY_STORE_BADGE_STATE;
    }

    /**
     * This only starts a new request; the badge changes later, through the callback. Exceptions
     * are printed and swallowed.
     */
    @Override
    public void refreshBadgeState() {
        try {
            asyncRequest();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void touchesInBadgeDisplayable(BadgeDisplayable view) {
        // Ignore
    }

    private void notifyBadgeStateChanged() {
        badgeStateSignalControlCenter_.onBadgeStateChanged(SignalPayload.MY_STORE_BADGE_STATE);
    }


    private void configureBadgeState() {
        UserSettingsModel pref = getManager().getUserPreferences();
        // A null, missing or empty news array falls into the else branch, which resets both the
        // badge and the pop-up state and still sends a signal.
        if (storeNewsList_ != null && storeNewsList_.getNews() != null && storeNewsList_.getNews().length > 0) {
            StoreNews news = storeNewsList_.getNews()[0];
            int oldNewsId = pref.getMyStoreLastNewsId();
            // Only a strictly larger id counts as new. For example, stored 0 and newest 12 stores
            // 12, sets the badge and uses state New. Stored 12 and newest 15 uses Update. Stored
            // 12 and newest 12 changes nothing and sends no signal.
            if (oldNewsId < news.getNewsId()) {
                UserSettingsModel.Editor editor = pref.edit();
                pref.setMyStoreLastNewsId(news.getNewsId(), editor);
                pref.setMyStoreNew(true, editor);
                pref.setMyStorePopUpState(oldNewsId == 0 ? PopUpState.UQMyStoreModelPopUpStateNew : PopUpState.UQMyStoreModelPopUpStateUpdate, editor);
                // The id, badge and pop-up state are committed together, so observers never see
                // one without the others.
                editor.commit();

                notifyBadgeStateChanged();
            }
        } else {
            UserSettingsModel.Editor editor = pref.edit();
            pref.setMyStoreNew(false, editor);
            pref.setMyStorePopUpState(PopUpState.UQMyStoreModelPopUpStateNone, editor);
            editor.commit();

            notifyBadgeStateChanged();
        }
    }

    @Override
    public void clearBadgeState() {
        // Only the badge flag is cleared. The last news id and the pop-up state remain, so a
        // pending pop-up can still appear.
        UserSettingsModel pref = getManager().getUserPreferences();
        UserSettingsModel.Editor editor = pref.edit();
        pref.setMyStoreNew(false, editor);
        editor.commit();

        notifyBadgeStateChanged();
    }

    //*************************************************************************
    // Handleing pop up
    //*************************************************************************

    public void clearPopUpState() {
        final UserSettingsModel pref = getManager().getUserPreferences();
        final UserSettingsModel.Editor editor = pref.edit();
        pref.setMyStorePopUpState(PopUpState.UQMyStoreModelPopUpStateNone, editor);
        editor.commit();
    }

    /**
     * Read by the controller to choose between the first-time dialog and the update dialog.
     */
    public PopUpState getPopUpState() {
        final UserSettingsModel pref = getManager().getUserPreferences();
        return pref.getMyStorePopUpState();
    }

    //*************************************************************************
    // Callbacks
    //*************************************************************************

    public void acceptResponseArray(Object[] result) {
        boolean updated = false;

        // Only the first GetStoreNewsList element is used and other element types are skipped. If
        // there is none, neither the badge nor the observers are touched.
        for (Object ob : result) {
            if (ob instanceof GetStoreNewsList) {
                storeNewsList_ = (GetStoreNewsList) ob;
                updated = true;
                break;
            }
        }

        if (updated) {
            configureBadgeState();

            // setChanged must come before notifyObservers for the Observable notification to fire.
            // Observers run after the preferences are committed, so the controller sees the new
            // pop-up state.
            setChanged();
            notifyObservers();
        }
    }

    //*************************************************************************
    // popupSettings
    //*************************************************************************

    public boolean getPopupSettings() {
        UserSettingsModel pref = getManager().getUserPreferences();
        return pref.getMyStoreNewsPopupSettings();
    }

    /**
     * The stored flag decides whether the controller shows pop-ups at all.
     */
    public void setPopupSettings(boolean set) {
        final UserSettingsModel pref = getManager().getUserPreferences();
        final UserSettingsModel.Editor editor = pref.edit();
        pref.setMyStoreNewsPopupSettings(set, editor);
        editor.commit();
        Log.d(TAG, "[データを保存] : " + set);
    }
}
