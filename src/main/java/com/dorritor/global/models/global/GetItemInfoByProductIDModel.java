package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetItemInfoByProductId;

import java.io.File;
import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get informations of item specified by product ID.
 * 
 *
 */
public class GetItemInfoByProductIDModel extends ModelBase {

    /**
     * Handle HTTP response.
     * 
     *
     */
    private class GetItemInfoByProductIDHandler implements AsyncRequestHandler {
        
        /**
         * Handle response of query request.
         */
        public GetItemInfoByProductIDHandler() {
        }

        /**
         * {@inheritDoc}
         */
        public void onComplete(int responseCode, String location, String contentType, Object rawResponse) {
            // The result is applied before busy is cleared, so observers still see the model as
            // busy.
            Object[] response = (Object[]) rawResponse;
            if (response != null && response.length > 0) {
                setResult((GetItemInfoByProductId) response[0]);
            }
            setBusy(false);
        }
    }

    private static final String API_NAME = "getItemInfoByProductCode";
    private GetItemInfoByProductId result_;
    
    private AsyncRequestHandler requestHandler_ = new GetItemInfoByProductIDHandler();

    /**
     * Get result parsed from HTTP request.
     * 
     * @return GetItemInfoByProductId
     */
    public GetItemInfoByProductId getResult() {
        return result_;
    }

    /**
     * Set result parsed from HTTP request.
     * 
     * @param result : GetItemInfoByProductId
     */
    public void setResult(GetItemInfoByProductId result) {
        if (result == null || result_ == result) {
            return;
        }

        result_ = result;
        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

    /**
     * Make HTTP request.
     * 
     * @param pub_code : product ID of searching item.
     * @param color_code : color ID of searching item.
     * @throws IOException when HTTP error occurs.
     * @throws IllegalStateException when parsing JSON object from HttpPost.
     * @throws JSONException when parsing JSON object from HttpPost.
     */
    public void startRequest(String pub_code, String color_code) 
            throws IOException, IllegalStateException, JSONException {
        
        // Quietly ignores a call while busy or with a missing code; nothing is thrown.
        if (isBusy() || pub_code == null || pub_code.length() == 0 || color_code == null || color_code.length() == 0) {
            return;
        }

        // An empty hash means the server always returns full data for a product lookup.
        String dataHash = "";

        Context context = getManager().getApplicationContext();
        UserSettingsModel pref = getManager().getUserPreferences();

        JSONObject params = new JSONObject();
        
        params.put("pub_code", pub_code);
        params.put("color_code", color_code);
        
        HttpPost post = ModelUtils.getMobileAppApiRequest(
                context,
                API_NAME,
                dataHash,
                pref,
                params);

        setBusy(true);
        getClient().asyncRequest(post, getCacheFile().getAbsolutePath(), requestHandler_);
    }

    /**
     * Load HTTP request from cache.
     * 
     * @param callback
     */
    public void loadCache(AsyncRequestHandler callback) {
        // The callback argument is ignored; the handler created here only stores the result.
        setBusy(true);
        getClient().asyncLoadCache(getCacheFile(), new GetItemInfoByProductIDHandler());
    }

    /**
     * Get cache file.
     * 
     * @return File
     */
    public File getCacheFile() {
        // All products share one cache file, so each request overwrites the previous product's
        // data.
        File f = getManager().getApplicationContext().getExternalCacheDir();
        if (f == null) {
            f = getManager().getApplicationContext().getCacheDir();
        }
        return new File(f, API_NAME);
    }
}
