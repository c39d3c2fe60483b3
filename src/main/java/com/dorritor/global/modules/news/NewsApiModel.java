package com.dorritor.global.modules.news;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeDisplayable;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.badges.BadgeStateSignalInterface;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetUniqloNewsList;
import com.dorritor.global.models.gen.News;
import com.dorritor.global.models.global.ImageBaseUrlSupplier;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.File;
import java.io.IOException;

import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsApiModel extends ModelBase implements BadgeChecker {
    private GetUniqloNewsList result_;
    private AsyncRequestHandler requestHandler_ = new NewsApiAsyncRequestHandler(false);
    private ImageBaseUrlSupplier imageBaseUrlSupplier_;
    private final ImageManager imageManager_;
    private final BadgeStateSignalControlCenter badgeStateSignalControlCenter_;

    private static final String CACHE_NAME = "news";
    private static final String API_NAME = "getUniqloNewsList";
    private static final int NEWS_THUMNAIL_IMAGE_SIZE = 300;

    public GetUniqloNewsList getResult() {
        return result_;
    }

    public void setResult(GetUniqloNewsList result) {
        if ((result == null) || (result_ == result)) return;

        result_ = result;
        UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();

        {
            if((result.getNews().length > 0) && (result.getNews()[0] != null)) {
                News news = result.getNews()[0];
                if (news.getNewsId() > pref.getUniqloNewsNewLastNewsId()) {
                    UserSettingsModel.Editor editor = pref.edit();
                    pref.setUniqloNewsNew(true, editor);
                    pref.setUniqloNewsNewLastNewsId(news.getNewsId(), editor);
                    editor.commit();

                    notifyBadgeStateChanged();
                }
            }
            else
            {
                clearBadgeState();
            }
        }

        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

    public NewsApiModel(ImageBaseUrlSupplier imageBaseUrlSupplier, ImageManager imageManager, BadgeStateSignalControlCenter badgeStateSignalControlCenter) {
        imageBaseUrlSupplier_ = imageBaseUrlSupplier;
        imageManager_ = imageManager;
        badgeStateSignalControlCenter_ = badgeStateSignalControlCenter;
    }

    public void startRequest() throws ParseException, IOException,
            IllegalStateException, JSONException {

        if (!isBusy()) {
            asyncLoadCache();

            String dataHash = getClient().getDataHash(getCacheFile());
            Context context = getManager().getApplicationContext();
            UserSettingsModel pref = getManager().getUserPreferences();
            JSONObject params = new JSONObject();
            params.put("limit", 1);
            HttpPost post = ModelUtils.getMobileAppApiRequest(context, API_NAME, dataHash, pref, params);
            setBusy(true);
            getClient().asyncRequest(post, getCacheFile().getAbsolutePath(), requestHandler_);
        }
    }

    private enum SignalPayload implements BadgeStateSignalInterface.PayloadType {
        UNIQLO_NEWS_BADGE_STATE
    }

    private void notifyBadgeStateChanged() {
        badgeStateSignalControlCenter_.onBadgeStateChanged(SignalPayload.UNIQLO_NEWS_BADGE_STATE);
    }

    @Override
    public boolean getBadgeState() {
        return getManager().getUserPreferences().isUniqloNewsNew();
    }

    @Override
    public void refreshBadgeState() {

    }

    @Override
    public void clearBadgeState() {
        UserSettingsModel.Editor editor = getManager().getUserPreferences().edit();
        getManager().getUserPreferences().setUniqloNewsNew(false, editor);
        editor.commit();

        notifyBadgeStateChanged();
    }

    @Override
    public void touchesInBadgeDisplayable(BadgeDisplayable badgeDisplayable) {

    }


    @Override
    public boolean shouldReceiveBadgeStateChangedSignal(BadgeStateSignalInterface.PayloadType signalPayload) {
        return signalPayload == SignalPayload.UNIQLO_NEWS_BADGE_STATE;
    }

    public File getCacheFile() {
        File dir = getManager().getApplicationContext().getExternalCacheDir();
        if (dir == null) {
            dir = getManager().getApplicationContext().getCacheDir();
        }

        return new File(dir, API_NAME);
    }

    public void downloadImages() {
        if (result_ == null) return;
        for (News item : result_.getNews()) {
            getImageDesc(item).startDownload();
        }
    }

    public ImageManager.ImageDescriptor getImageDesc(News item) {
        String url = getImageUrl(item);
        String localPath = getCachePath(item);
        ImageManager.ImageDescriptor imageDesc = imageManager_.tryGet(url);
        if (imageDesc == null) {
            imageDesc = imageManager_.getOrCreate(url, localPath, R.id.image_news, item.getNewsId());
            imageDesc.setExpectedWidthIn640px(NEWS_THUMNAIL_IMAGE_SIZE);
            imageDesc.setExpectedHeightIn640px(NEWS_THUMNAIL_IMAGE_SIZE);
        }
        return imageDesc;
    }

    public String getImageUrl(News item) {
        return imageBaseUrlSupplier_.getBaseUrl() + item.getImgPath();
    }

    public String getCachePath(News item) {
        Context ctx = getManager().getApplicationContext();
        File dir = ctx.getExternalFilesDir(CACHE_NAME);
        if (dir == null) {
            dir = ctx.getDir(CACHE_NAME, Context.MODE_PRIVATE);
        }

        dir.mkdirs();
        File file = new File(dir, DigestUtil.sha1(getImageUrl(item)));
        return file.getAbsolutePath();
    }

    public void asyncLoadCache() {
        getClient().asyncLoadCache(getCacheFile(), new NewsApiAsyncRequestHandler(true));
    }


    private class NewsApiAsyncRequestHandler implements AsyncRequestHandler {
        private boolean isCache_;

        public NewsApiAsyncRequestHandler(boolean isCache) {
            isCache_ = isCache;
        }

        @Override
        public void onComplete(int statusCode, String status, String newReleaseUrl, Object result) {
            setBusy(false);
            Object[] response = (Object[]) result;
            if (response != null && response.length > 0 && response[0] instanceof GetUniqloNewsList) {
                setResult((GetUniqloNewsList)response[0]);
                downloadImages();
            }
        }
    }

}
