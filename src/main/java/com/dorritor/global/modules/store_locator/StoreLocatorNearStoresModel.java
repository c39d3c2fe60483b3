/*
 * Holds the stores nearest to a position, fetched through StoreLocatorModel.searchNearStores, and
 * notifies its observers whenever a result arrives. Each fetch passes a Handler that wraps
 * callback_, so the result is delivered on the Looper of the thread that called asyncFetch.
 * getStoreMasterItems then returns that result, or an empty array before any result arrives.
 */
package com.dorritor.global.modules.store_locator;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.UserSettingsModel;

public class StoreLocatorNearStoresModel extends ModelBase {
    private StoreMasterItem[] storeMasterItems_;
    private final StoreLocatorModel storeLocatorModel_;

    /**
     * Handles only what == 1. An array payload becomes the new result and anything else clears it
     * to null; both cases notify observers. Other codes return false, leaving the message to the
     * Handler's own handling.
     */
    private final Handler.Callback callback_ = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean result;
            if (msg.what != 1) {
                result = false;
            } else {
                if (msg.obj instanceof StoreMasterItem[]) {
                    setStoreMasterItems((StoreMasterItem[]) msg.obj);
                } else {
                    setStoreMasterItems(null);
                }
                result = true;
            }
            return result;
        }
    };
    /**
     * Shared empty array returned in place of null, so callers can iterate without a null check.
     */
    private static final StoreMasterItem[] NULL_ITEMS = new StoreMasterItem[0];

    public StoreLocatorNearStoresModel(StoreLocatorModel storeLocatorModel) {
        storeLocatorModel_ = storeLocatorModel;
    }

    /**
     * Uses the position saved in user preferences. Any failure, including creating a Handler on a
     * thread without a Looper, is logged and swallowed, leaving the previous result in place.
     */
    public void asyncFetch() {
        try {
            UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
            float latitude = pref.getLatitude();
            float longitude = pref.getLongitude();

            storeLocatorModel_.searchNearStores(latitude, longitude, new Handler(callback_));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void asyncFetch(float latitude, float longitude) {
        try {
            storeLocatorModel_.searchNearStores(latitude, longitude, new Handler(callback_));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    public StoreMasterItem[] getStoreMasterItems() {
        return storeMasterItems_ == null ? NULL_ITEMS : storeMasterItems_;
    }
    /**
     * Returns the first stored item whose my-store flag is "1"; returns null when none match or
     * nothing is loaded yet.
     */
    public StoreMasterItem getNearestStoreWithNewsFlagIsTrue() {
        if (storeMasterItems_ != null) {
            for (StoreMasterItem smi : storeMasterItems_) {
                if (TextUtils.equals(smi.getMyStoreFlag(), "1"))
                    return smi;
            }
        }
        return null;
    }

    private void setStoreMasterItems(StoreMasterItem[] storeMasterItems) {
        storeMasterItems_ = storeMasterItems;
        // setChanged must come before notifyObservers, or Observable skips the notification.
        setChanged();
        notifyObservers();
    }
}
