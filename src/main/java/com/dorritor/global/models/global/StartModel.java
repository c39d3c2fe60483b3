/*
 * Fetches the "start" API response, either from the network or from a cache file, and keeps the
 * latest Start as the source of the image base URL, the store master URL and the Chirashi API URL.
 * asyncRequest and loadCache both mark the model busy and route completion through StartHandler.
 * That handler clears busy, stores a Start only on code 0, and then forwards the result to the
 * caller. Once a result is held, createRequest sends the cache file's data hash with the request.
 * setResult notifies observers only when a different non-null object arrives.
 */
package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.Model;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.Start;

import java.io.File;
import java.io.IOException;
import java.util.Observable;

import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;

public class StartModel extends ModelBase implements Model, ImageBaseUrlSupplier, StoreMasterUrlSupplier,
        ChirashiApiUrlSupplier {

    private static final String API_NAME = "start";

    private final Context context_;
    private Start result_;

    public StartModel(Context context) {
        // The application context is kept instead of the passed one, so this model does not hold a
        // shorter-lived context.
        this.context_ = context.getApplicationContext();
    }

    public Start getResult() {
        return result_;
    }

    public void setResult(Start result) {
        // The comparison is by identity, so passing the same object again sends no notification. A
        // null argument is ignored, so once set the result can only be replaced, never cleared.
        if (result != null && result_ != result) {
            this.result_ = result;
            setChanged();
            notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
        }
    }

    public void startRequest() throws ParseException, IllegalStateException, IOException, JSONException {
        asyncRequest(null);
    }

    public void asyncRequest(AsyncRequestHandler callback) throws ParseException, IllegalStateException,
            IOException, JSONException {
        setBusy(true);
        // The network response is given the same cache file path that loadCache later reads from.
        getClient().asyncRequest(createRequest(), getCacheFile().getAbsolutePath(), new StartHandler(callback));
    }

    public void loadCache(AsyncRequestHandler callback) {
        setBusy(true);
        getClient().asyncLoadCache(getCacheFile(), new StartHandler(callback));
    }

    public File getCacheFile() {
        // Cache file named "start" in the app's private files directory.
        File f = getManager().getApplicationContext().getFilesDir();
        f = new File(f, API_NAME);
        return f;
    }

    @Override
    public String getBaseUrl() {
        // Returns null until a Start has been stored.
        return result_ != null ? result_.getImgBaseUrl() : null;
    }

    @Override
    public Observable getObservable() {
        return this;
    }

    private HttpPost createRequest() throws JSONException, IllegalStateException, IOException {
        String dataHash = null;
        // The first request, made before any result is held, sends a null data hash.
        if (this.result_ != null) {
            // キャッシュがあれば
            dataHash = getClient().getDataHash(getCacheFile());
        }

        UserSettingsModel pref = getManager().getUserPreferences();
        return ModelUtils.getMobileAppApiRequest(context_, API_NAME, dataHash, pref);
    }

    private class StartHandler implements AsyncRequestHandler {
        private AsyncRequestHandler callback_;

        public StartHandler(AsyncRequestHandler callback) {
            this.callback_ = callback;
        }

        @Override
        public void onComplete(int code, String message, String newReleaseUrl, Object response0) {
            // Busy is cleared for every completion, whatever the code.
            setBusy(false);

            // Only code 0 stores a result, and only when the first array element is a Start. The
            // callback still receives every outcome.
            if (code == 0 && response0 instanceof Object[]) {
                Object[] response = (Object[]) response0;
                if (response != null && response.length > 0 && response[0] instanceof Start) {
                    setResult((Start) response[0]);
                }

            }
            if (callback_ != null)
                callback_.onComplete(code, message, newReleaseUrl, response0);
        }

    }

    @Override
    public String getStoreMasterUrl() {
        return result_ != null ? result_.getMstStoreUrl() : null;
    }

    @Override
    public String getChirashiApiUrl() {
        // result_ may be null here, and it is passed to GlobalConfig as it is.
        return GlobalConfig.API_GET_CHIRASHI(result_);
    }

}
