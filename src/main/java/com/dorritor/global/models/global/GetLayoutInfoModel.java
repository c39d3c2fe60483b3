package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.Model;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetLayoutInfo;
import com.dorritor.global.models.gen.LayoutRow;

import java.io.File;
import java.io.IOException;

import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;

/**
 * Model for Home and LifeTools screen, Get the gadget information to be displayed.
 */
public class GetLayoutInfoModel extends ModelBase implements Model {

    /**
     * Specify type of gadget.
     * 
     *
     */
    public enum GadgetId {        

        /**
         * The numbers must match the server's gadget IDs; do not reorder them or change a value.
         */
        BANNER(1),
        NEWS(2),
        MYSTORE_NEWS(3),
        CHIRASHI(4),
        ICON(5),
        UNIQLOCK(6),
        UNIQLO_CALENDAR(7),
        YOUTUBE(8),
        EC_GADGET(9),
        BARCODE_SCAN(10),
        COUPON(11),
        UNIQLO_LOGO(12),
        UT_CAMERA(13),
        AR_CAMERA(14)
        ;
        
        private final int apiId_;

        /**
         * Get gadget ID for ImageView.
         * 
         * @return Gadget ID
         */
        public String getGadgetId() {
            // For example, ICON gives "gadget-5".
            return "gadget-" + apiId_;
        }

        /**
         * Get Server API ID.
         * 
         * @return server API ID.
         */
        public int getApiId() {
            return apiId_;
        }
        
        /**
         * Get GadgetID.
         * 
         * @param apiId : server API Id 
         */
        GadgetId(int apiId) {
            this.apiId_ = apiId;
        }
    }    
    
    /**
     * Shared empty array so callers never get null.
     */
    private static final LayoutRow [] EMPTY_ROWS = new LayoutRow[0];
    private GetLayoutInfo result_;

    private final String CACHE_KEY = "getLayoutInfo";

    public GetLayoutInfoModel() {
        
    }
    
    /**
     * Get gadget information.
     * 
     * @return result_
     */
    public GetLayoutInfo getResult() {
        return result_;
    }

    /**
     * Set result parsed from HTTP request.
     * 
     * @param result : GetLayoutInfo
     */
    public void setResult(GetLayoutInfo result) {
        if (result == null || result_ == result) {
            return;
        }

        result_ = result;
        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

    /**
     * Get information for the viewpage page ID.
     * 
     * @param page : ID for tab like Home, Lifetools.
     * @return Array of LayoutRow.
     */
    public LayoutRow [] getItems(int page) {
        LayoutRow [] items = null;
        if (getResult() != null) {
            switch (page) {
                // Page indexes are 0 for LifeTools, 1 for Home and 2 for Stores; any other index
                // gives an empty array.
                case 0:
                    items = getResult().getLifeTools();
                    break;
                case 1:
                    items = getResult().getHome();
                    break;
                case 2:
                    items = getResult().getStores();
                    break;
            }
        }
        if (items == null) {
            items = EMPTY_ROWS;
        }
        return items;
    }
    
    /**
     * Make HTTP request.
     * 
     * @throws ParseException when parsing JSON object from HttpPost.
     * @throws IOException when HTTP error occurs.
     * @throws IllegalStateException when parsing JSON object from HttpPost.
     * @throws JSONException when parsing JSON object from HttpPost.
     */
    public void startRequest() 
            throws ParseException, IOException, IllegalStateException, JSONException {
        
        startRequest(null);
    }

    /**
     * Make HTTP request.
     * 
     * @param callback : the AsyncRequestHandler to handle asynchronous callback, or null.
     * @throws ParseException when parsing JSON object from HttpPost.
     * @throws IOException when HTTP error occurs.
     * @throws IllegalStateException when parsing JSON object from HttpPost.
     * @throws JSONException when parsing JSON object from HttpPost.
     */
    public void startRequest(AsyncRequestHandler callback)
              throws ParseException, IOException, IllegalStateException, JSONException {
        // Null on the first request, so the full layout is fetched.
        String dataHash = null;
        
        if (result_ != null) {
            dataHash = getClient().getDataHash(getCacheFile());
        }
        
        Context context = getManager().getApplicationContext();
        UserSettingsModel pref = getManager().getUserPreferences();
        HttpPost post = ModelUtils.getMobileAppApiRequest(
                context,
                CACHE_KEY,
                dataHash,
                pref);

        // Busy is set without checking it first, so concurrent requests are not blocked.
        setBusy(true);
        getClient().asyncRequest(post, getCacheFile().getAbsolutePath(), new GetLayoutInfoHandler(callback));
    } 

    /**
     * Load HTTP request from cache.
     * 
     * @param callback : AsyncRequestHandler
     */
    public void loadCache(AsyncRequestHandler callback) {
        setBusy(true);
        getClient().asyncLoadCache(getCacheFile(), new GetLayoutInfoHandler(callback));
    }

    /**
     * Get cache file.
     * 
     * @return File
     */
    public File getCacheFile() {
        // Internal files directory, so the layout survives cache clearing.
        File f = getManager().getApplicationContext().getFilesDir();
        return new File(f, CACHE_KEY);
    }

    /**
     * Handle HTTP response.
     * 
     *
     */
    private class GetLayoutInfoHandler implements AsyncRequestHandler {
        
        private final AsyncRequestHandler callback_;

        /**
         * Handle response of query request.
         * 
         * @param callback : AsyncRequestHandler
         */
        public GetLayoutInfoHandler(AsyncRequestHandler callback) {
            callback_ = callback;
        }

        /**
         * {@inheritDoc}
         */
        public void onComplete(int responseCode, String location,
                                String contentType, Object rawResponse) {
            // Busy is cleared before the result is applied, unlike the item-info handler.
            setBusy(false);

            Object[] response = (Object[]) rawResponse;
            if (response != null && response.length > 0) {
                setResult((GetLayoutInfo) response[0]);
            }
            
            if (callback_ != null) {
                callback_.onComplete(responseCode, location, contentType, rawResponse);
            }
        }
    }

}
