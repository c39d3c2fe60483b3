/*
 * Base for a model that fetches one Parcelable result from a named mobile-app API and keeps a
 * cache file for it. startRequest marks the model busy, builds a POST through ModelUtils and hands
 * it to the client with a cache path named after getApiName, while loadCache reads that same file
 * instead. Both paths end in getInfoHandler, which clears the busy flag, stores element 0 of the
 * returned data as the result and then forwards to any caller callback.
 */
package com.dorritor.global.models;

import android.content.Context;
import android.os.Message;
import android.os.Parcelable;

import com.dorritor.global.R;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.File;
import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ModelBaseSimpleRequest<Result extends Parcelable> extends ModelBase {

    private Result result_;

    public Result getResult() {
        return result_;
    }

    /**
     * Null is ignored, so an empty response never clears a held result; observers hear only of a
     * new reference, not of an equal object set again.
     */
    protected void setResult(final Result response) {
        if (response == null) {
            return;
        }
        if (result_ != response) {
            result_ = response;
            setChanged();
            notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
        }
    }

    public void startRequest() throws IllegalStateException, JSONException, IOException {
        startRequest(null);
    }

    public void startRequest(final AsyncRequestHandler callback) throws IllegalStateException, JSONException, IOException {
        startRequest(callback, new JSONObject());
    }

    public void startRequest(final AsyncRequestHandler callback, final JSONObject params) throws IllegalStateException, JSONException, IOException {
        // While no result is held, dataHash stays null and ModelUtils then omits the data_hash
        // parameter.
        final String dataHash = (result_ != null ? getClient().getDataHash(getCacheFile()) : null);
        setBusy(true);
        final Context context = getManager().getApplicationContext();
        final UserSettingsModel pref = getManager().getUserPreferences();
        final HttpPost post = ModelUtils.getMobileAppApiRequest(context, getApiName(), dataHash, pref, params);

        getClient().asyncRequest(post, getCacheFile().getAbsolutePath(), new getInfoHandler(callback));
    }

    protected void loadCache(final AsyncRequestHandler callback) {
        getClient().asyncLoadCache(getCacheFile(), new getInfoHandler(callback));
    }

    protected File getCacheFile() {
        final File f = getManager().getApplicationContext().getFilesDir();
        // The file sits in the app's private files directory under the API name, so two models
        // with the same API name share one cache file.
        return new File(f, getApiName());
    }

    public abstract String getApiName();

    protected class getInfoHandler implements AsyncRequestHandler {

        private final AsyncRequestHandler callback_;

        public getInfoHandler(final AsyncRequestHandler callback) {
            callback_ = callback;
        }

        @Override
        public void onComplete(final int code, final String message, final String newReleaseUrl, final Object data) {
            setBusy(false);

            // A null or empty array leaves the result unchanged, and only element 0 is kept.
            Object[] result = (Object[]) data;
            // 結果の通知
            if (result != null && result.length > 0) {
                setResult((Result) result[0]);
            }

            // Model state is updated before the caller's callback runs, so the callback already
            // sees the new result.
            if (callback_ != null) {
                callback_.onComplete(code, message, newReleaseUrl, data);
            }
        }
    }

}
