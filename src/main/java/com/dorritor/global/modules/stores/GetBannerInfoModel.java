/*
 * Fetches banner data from the mobile API, keeps the banners whose end time has not passed, and
 * notifies observers with a msg_item message. The request and loadable cache replies share one
 * handler that feeds setResult. getDrawable builds a size-scaled image URL per banner and uses
 * ImageManager, which returns a cached drawable or starts a download and returns null until the
 * image is ready.
 */
package com.dorritor.global.modules.stores;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.common.DisplayAttributes;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.Model;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.datetime_utils.TimestampChecker;
import com.dorritor.global.models.datetime_utils.TimestampCheckerImpl;
import com.dorritor.global.models.gen.BannerData;
import com.dorritor.global.models.gen.GetBannerInfo;
import com.dorritor.global.models.global.ImageBaseUrlSupplier;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;

public class GetBannerInfoModel extends ModelBase implements Model {
    private static final String API_NAME = "getBannerInfo";

    private static final int BASE_WIDTH = 640;
    private static final int ORIGINAL_HEIGHT = 420;
    private static final int ORIGINAL_WIDTH = 612;

    private TimestampChecker timestampChecker_ = new TimestampCheckerImpl();
    private final ImageManager imageMan_;
    private ImageBaseUrlSupplier imageBaseUrlSupplier_;

    /**
     * Replaced in place by each non-null result. getBannerItems returns this same list, not a
     * copy.
     */
    private final ArrayList<BannerData> bannerItems_ = new ArrayList<BannerData>();

    public GetBannerInfoModel(final ImageManager imageMan, final ImageBaseUrlSupplier imageBaseUrlSupplier) {
        imageMan_ = imageMan;
        imageBaseUrlSupplier_ = imageBaseUrlSupplier;
    }

    public ArrayList<BannerData> getBannerItems() {
        return bannerItems_;
    }

    /**
     * A null result leaves the previous banners and sends no notification. A result whose banners
     * have all expired empties the list and still notifies.
     */
    public void setResult(final GetBannerInfo result) {
        if (result != null) {
            bannerItems_.clear();
            for (BannerData bannerData : result.getBannerData()) {
                if (!getTimestampChecker().isExpiredWithUnixTimestamp(bannerData.getEndDatetime())) {
                    bannerItems_.add(bannerData);
                }
            }
            setChanged();
            notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
        }
    }

    /**
     * Skipped entirely while a request is in flight. The cache file's data hash goes into the
     * request, and the response is written back to the same file.
     */
    public void startRequest() throws IllegalStateException, JSONException, IOException {
        if (!this.isBusy()) {
            String dataHash = this.getClient().getDataHash(getCacheFile());
            Context context = this.getManager().getApplicationContext();
            UserSettingsModel pref = this.getManager().getUserPreferences();
            HttpPost post = ModelUtils.getMobileAppApiRequest(context, API_NAME, dataHash, pref);
            // Marked busy only after the request has been built, so an exception thrown while
            // building it leaves the model free to retry.
            this.setBusy(true);
            this.getClient().asyncRequest(post, this.getCacheFile().getAbsolutePath(), requestHandler_);
        }
    }

    private AsyncRequestHandler requestHandler_ = new AsyncRequestHandler() {
        @Override
        public void onComplete(int code, String message, String newReleaseUrl,
                               Object responseData) {
            // Busy is cleared before the result check, so a failed or empty reply still allows the
            // next startRequest.
            GetBannerInfoModel.this.setBusy(false);
            Object[] response = (Object[]) responseData;
            if (code == 0 && response != null && response.length != 0) {
                GetBannerInfoModel.this.setResult(((GetBannerInfo) response[0]));
            }
        }
    };

    /**
     * Prefers external cache storage and falls back to internal cache when that returns null.
     */
    public File getCacheFile() {
        File f = this.getManager().getApplicationContext()
                .getExternalCacheDir();
        if (f == null) {
            f = this.getManager().getApplicationContext().getCacheDir();
        }
        return new File(f, API_NAME);
    }

    public File getImageCacheFile(final String url) {
        File f = this.getManager().getApplicationContext()
                .getExternalCacheDir();
        if (f == null) {
            f = this.getManager().getApplicationContext().getCacheDir();
        }
        // Hashing the full URL, size query included, gives each banner size its own cache file
        // name.
        return new File(f, "banner-" + DigestUtil.sha1(url));
    }

     public TimestampChecker getTimestampChecker() {
        return timestampChecker_;
    }
    public void setTimestampChecker(final TimestampChecker timestampChecker) {
        timestampChecker_ = timestampChecker;
    }
    /**
     * Scales the 612x420 source size by display width over 640, but only downward. For example, a
     * 480-wide display gives ratio 0.75 and requests 459x315, while a 1080-wide display stays at
     * 612x420.
     */
    public Drawable getDrawable(final BannerData bd) {
        float ratio = 1.f;
        if (DisplayAttributes.getInstance() != null) {
            ratio = (float)DisplayAttributes.getInstance().getWidth() / (float)BASE_WIDTH;
        }
        int w, h;
        if (ratio < 1.f) {
            w = (int)(ORIGINAL_WIDTH * ratio);
        } else {
            w = ORIGINAL_WIDTH;
        }
        if (ratio < 1.f) {
            h = (int)(ORIGINAL_HEIGHT * ratio);
        } else {
            h = ORIGINAL_HEIGHT;
        }
        if (getBaseUrl() == null || bd == null || bd.getImgPath() == null) {
            return null;
        }
        String imageUrl = getBaseUrl() + bd.getImgPath() +
                "?x=" + w +
                "&y=" + h;
        ImageManager.ImageDescriptor desc = imageMan_.tryGet(imageUrl);
        if (desc == null) {
            desc = imageMan_.getOrCreate(imageUrl, getImageCacheFile(imageUrl), R.id.image_banner_info, bd.getBannerId());
            // Unlike the URL size, the expected size is not capped: at ratio 1.6875 it becomes
            // 1032x708. It is set only when the descriptor is first created.
            desc.setExpectedWidthIn640px((int)(ORIGINAL_WIDTH * ratio));
            desc.setExpectedHeightIn640px((int)(ORIGINAL_HEIGHT * ratio));
        }
        Drawable drawable = desc.getDrawable();
        if (drawable != null) {
            return drawable;
        }
        // Returns null while the image loads. The descriptor is created with the banner id and
        // R.id.image_banner_info.
        desc.startDownload();
        return null;
    }

    public String getBaseUrl() {
        return imageBaseUrlSupplier_.getBaseUrl();
    }

    /**
     * Replays the cached response through the same handler, so cached banners reach observers by
     * the same route as fresh ones.
     */
    public void asyncLoadCache() {
        getClient().asyncLoadCache(getCacheFile(), requestHandler_);
    }
}
