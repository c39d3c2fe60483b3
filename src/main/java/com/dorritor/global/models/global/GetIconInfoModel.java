package com.dorritor.global.models.global;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dorritor.global.R;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetIconInfo;
import com.dorritor.global.models.gen.IconItem;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;

/**
 * Model for icon main screen.
 */
public class GetIconInfoModel extends ModelBase {

    /**
     * Handle HTTP request.
     * 
     *
     */
    private class GetIconInfoHandler implements AsyncRequestHandler {        

        private final AsyncRequestHandler callback_;

        /**
         * Handle response of query request.
         * 
         * @param callback : AsyncRequestHandler
         */
        public GetIconInfoHandler(AsyncRequestHandler callback) {
            callback_ = callback;
        }

        /**
         * {@inheritDoc}
         */
        public void onComplete(int responseCode, String location,
                String contentType, Object rawResponse) {
            // Busy is cleared before the result and callback run, so a callback may start a new
            // request.
            setBusy(false);

            Object[] response = (Object[]) rawResponse;
            if (response != null && response.length > 0) {
                // Only the first element is used; a null or empty response keeps the previous
                // result.
                setResult((GetIconInfo) response[0]);
            }

            if (callback_ != null) {
                callback_.onComplete(responseCode, location, contentType, rawResponse);
            }
        }
    }
    
    private static final int RESERVED_CACHE_ENTRIES = 50;
    /**
     * Access-ordered map shared by all instances; it has no size limit and is emptied only when a
     * new result arrives.
     */
    private static Map<String, File> cacheLookUp_ = 
            new LinkedHashMap<String, File>(RESERVED_CACHE_ENTRIES, 0.75f, true);

    private static final String API_NAME = "getIconInfo";

    private ImageManager imageManager_;

    private ImageBaseUrlSupplier sup_;

    private GetIconInfo result_;

    private SparseArray<IconItem> icons_ = new SparseArray<IconItem>();

    /**
     * Constructor.
     * 
     * @param imageManager : ImageManager which handle all requests to get the ImageDescriptor
     * @param sup : ImageBaseUrlSupplier which provide base URL for downloading images
     */
    public GetIconInfoModel(ImageManager imageManager, ImageBaseUrlSupplier sup) {
        imageManager_ = imageManager;
        sup_ = sup;
    }

    /** Get result parsed from HTTP request.
     * 
     * @return GetIconInfo
     */
    public GetIconInfo getResult() {
        return result_;
    }

    /**
     * Set result parsed from HTTP request.
     * 
     * @param result : GetIconInfo
     */
    public void setResult(GetIconInfo result) {
        // Passing the same instance again is ignored, so observers are not notified twice.
        if (result == null || result_ == result) {
            return;
        }
        // Cleared because image URLs may change with the new icon data.
        cacheLookUp_.clear();
        icons_.clear();
        for (IconItem item : result.getIconData()) {
            // Keyed by icon type; a duplicate type replaces the earlier item.
            icons_.append(item.getIconType(), item);
        }
        result_ = result;
        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

    /**
     * Make HTTP request.
     * 
     * @throws IllegalStateException if this is busy (request or result processing)
     * @throws JSONException if the system doesn't implement UTF-8
     * @throws IOException if any I/O error occurs.
     */
    public void startRequest() throws IllegalStateException, JSONException, IOException {
        startRequest(null);
    }

    /**
     * Make HTTP request.
     * 
     * @param callback the {@link AsyncRequestHandler} to handle asynchronous callback, or null
     * @throws IllegalStateException if this is busy (request or result processing)
     * @throws JSONException if the system doesn't implement UTF-8
     * @throws IOException if any I/O error occurs.
     */
    public void startRequest(AsyncRequestHandler callback) throws IllegalStateException, JSONException, IOException {

        // A hash is sent only once a result exists, presumably so the server can answer
        // "unchanged".
        String dataHash = null;
        if (result_ != null) {
            dataHash = getClient().getDataHash(getCacheFile());
        }

        setBusy(true);

        Context context = getManager().getApplicationContext();
        UserSettingsModel pref = getManager().getUserPreferences();
        HttpPost post = ModelUtils.getMobileAppApiRequest(context, API_NAME, dataHash, pref);

        // Busy is set without checking it first, so a second call while busy still starts a new
        // request.
        getClient().asyncRequest(post, getCacheFile().getAbsolutePath(), new GetIconInfoHandler(callback));
    }

    /**
     * Load HTTP request from cache.
     * 
     * @param callback : AsyncRequestHandler
     */
    public void loadCache(AsyncRequestHandler callback) {
        getClient().asyncLoadCache(getCacheFile(), new GetIconInfoHandler(callback));
    }

    /**
     * Get cache file.
     * 
     * @return File
     */
    public File getCacheFile() {
        // Stored in internal files, so the icon data survives cache clearing.
        File f = getManager().getApplicationContext().getFilesDir();
        return new File(f, API_NAME);
    }

    /**
     * Get IconItem which is fetched.
     * 
     * @param content_id : ID for image.
     * @return IconItem
     */
    public IconItem getIconItem(int content_id) {
        return icons_.get(content_id);
    }

    /**
     * Get cache file.
     * 
     * @param url : string of URL
     * @return cache file.
     */
    public File getImageCacheFile(String url) {
        File ret = cacheLookUp_.get(url);
        if (ret != null) {
            return ret;
        }
        // Uses the internal cache when external storage is unavailable.
        File f = getManager().getApplicationContext().getExternalCacheDir();
        if (f == null) {
            f = getManager().getApplicationContext().getCacheDir();
        }
        // Hashing the URL gives a name that is safe for the file system, for example "icon-"
        // followed by 40 hex characters.
        File cacheFile = new File(f, "icon-" + DigestUtil.sha1(url));
        cacheLookUp_.put(url, cacheFile);
        return cacheFile;
    }

    /**
     * Get image for the ID if 
     * (1)result which is fetched has the relation with the ID, and
     * (2)base URL of image address exists.
     * If the cache has image, set this into ImageDescriptor and return Drawable.
     * If the cache doesn't have image, fetch proper image from server.
     * 
     * 
     * @param content_id : ID for image 
     * @param img_type : type of image
     * @return Drawable which is fetched from cache or null.
     */
    public Drawable getOrDownloadImage(int content_id, int img_type) {        
        IconItem item = getIconItem(content_id);
        if (item == null) {
            // The asset was removed.
            return null;
        }

        // Without a base URL no image address can be built, so nothing is downloaded.
        if (sup_.getBaseUrl() == null) {
            return null;
        }

        String imgPath = item.getImgPath();
        if (TextUtils.isEmpty(imgPath)) {
            // No icon image is defined.
            return null;
        }

        String url = sup_.getBaseUrl() + imgPath;
        File cachePath = getImageCacheFile(url);

        if (item == null) {
            return null;
        }
        ImageManager.ImageDescriptor desc = imageManager_.getOrCreate(url, cachePath, 
                R.id.image_icon_info, getImageId(content_id));
        if (desc == null) {
            return null;
        }
        Drawable drawable = desc.getDrawable();
        if (drawable != null) {
            return drawable;
        }
        // Starts the download and returns null for now; observers of the descriptor presumably see
        // the image later.
        desc.startDownload();
        return null;
    }

    /**
     * Get ID.
     * 
     * @param content_id : ID for image.
     * @return int
     */
    public static int getImageId(int content_id) {
        // The image ID is the content ID itself.
        return content_id;
    }
}
