/*
 * Feeds the user's favorite stores into a web page's localStorage. It observes a
 * FavoriteStoreModel and, on each msg_item update from it, notifies its own observers in turn.
 * getLocalStorageUpdateJS builds a script that stores the stores' global IDs as a JSON array under
 * mystore_ids and sets a native_app flag. The script also calls the page's
 * MOBILEAPP.notifyMyStoreIdsWritten hook if the page defines one.
 * shouldWriteMyStoreIdsToLocalStorage limits this to URLs that match the domain patterns of the
 * start result.
 */
package com.dorritor.global.modules.generic_webview;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorritor.global.R;
import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;

public class LocalStorageMystoreModel extends ModelBase {

    private static final String TAG = LocalStorageMystoreModel.class.getSimpleName();

    private FavoriteStoreModel myStoreModel_;
    private Handler handler_ = new Handler(this);
    private StartModel startModel_;

    /**
     * The MOBILEAPP || {} guard keeps the hook check from failing on pages that never define
     * MOBILEAPP.
     */
    private static final String LOCAL_STORAGE_UPDATE_JS = "javascript:window.localStorage.setItem('%s', '%s');" +
            "window.localStorage.setItem('native_app', 'uqapp');" +
            "var MOBILEAPP = MOBILEAPP || {};" +
            "if(MOBILEAPP.notifyMyStoreIdsWritten){MOBILEAPP.notifyMyStoreIdsWritten();}";

    private static final String LOCAL_STORAGE_KEY_MYSTORE = "mystore_ids";

    public LocalStorageMystoreModel(FavoriteStoreModel myStoreModel) {
        startModel_ = (StartModel) ModelStore.get(ModelKey.START);
        myStoreModel_ = myStoreModel;
        // The observer is registered at construction, so updates of the favorite store model pass
        // through this object from the start.
        myStoreModel_.addObserver(new LoadMyStoreCacheObserver());
    }

    /**
     * @return true if the url matches the local storage domain patterns of the start result
     */
    public boolean shouldWriteMyStoreIdsToLocalStorage(String url) {
        Start start = startModel_.getResult();
        // Returns false until the start result is available.
        if (start == null) {
            return false;
        }
        String localStorageDomain = start.getLocalstorageDomain();
        return UrlFormatUtil.isUrlWithDomainPatterns(url, localStorageDomain);
    }

    public boolean isMyStoreEmpty() {
        return myStoreModel_.getResult().isEmpty();
    }

    public void asyncGetMyStore() {
        myStoreModel_.asyncRequest();
    }

    public String getLocalStorageUpdateJS() {
        // The array text goes inside single quotes, so localStorage receives the JSON text itself;
        // for example, an empty favorites list stores '[]'.
        return String.format(LOCAL_STORAGE_UPDATE_JS, LOCAL_STORAGE_KEY_MYSTORE, getStoreNumberArray().toString());
    }

    public JSONArray getStoreNumberArray() {
        JSONArray storeNumbers = new JSONArray();
        for (StoreMasterItem store : myStoreModel_.getResult()) {
            storeNumbers.put(store.getGlobalStoreId());
        }

        Log.d(TAG, "store_ids:" + storeNumbers.toString());
        return storeNumbers;

    }

    public class LoadMyStoreCacheObserver implements Observer {
        @Override
        public void update(Observable observable, Object data) {
            Message message = (Message) data;
            // Only msg_item updates are forwarded and others are dropped. A new Message aimed at
            // this model's handler is sent instead of the incoming one, and setChanged comes first
            // because java.util.Observable delivers nothing without it.
            if (message.what == R.id.msg_item) {
                setChanged();
                notifyObservers(Message.obtain(handler_, R.id.msg_item));
            }
        }
    }
}
