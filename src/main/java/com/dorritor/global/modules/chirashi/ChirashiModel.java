/*
 * Fetches the chirashi API response for normal and LARGE store types and turns it into the
 * displayed Item, its zoom data and tappable link areas, while also driving the chirashi tab
 * badge. startRequest or asyncLoadCache passes a ChirashiApiAsyncRequestHandler to the chirashi
 * client. Its onComplete compares the response timestamps with those saved in user preferences to
 * drop stale image caches, raise the badge and reset per-side XML flags, then calls setResult to
 * rebuild item_ and notify observers. For each type and side that has a link XML URL, any cached
 * XML file is parsed into links at once. ChirashiXmlDownloader fetches a fresh copy when the saved
 * flag is not set, writes it to the cache and parses it again on the main thread. Image
 * directories, the JSON cache file and the link XML files all sit under the context cache
 * directories or the paths given to the constructor.
 */
package com.dorritor.global.modules.chirashi;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import com.dorritor.global.R;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeDisplayable;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.badges.BadgeStateSignalInterface;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.ChirashiItem;
import com.dorritor.global.models.gen.GetChirashiForSpApp;
import com.dorritor.global.models.global.ChirashiApiUrlSupplier;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Chirashi model
 */
public class ChirashiModel extends ModelBase implements BadgeChecker {
    public static final String TAG = "ChirashiModel";
    /**
     * Shared fallback that getLinks returns when the type matches neither list; it is never filled
     * by addLink.
     */
    private static final List<Link> emptyLinks_ = new ArrayList<Link>();
    private String imageBaseUrl_;
    private ImageManager imageManager_;
    private GetChirashiForSpApp result_;
    /**
     * Set from errMsg in onComplete; it is reset to null when a response arrives without both a
     * positive status and a message.
     */
    private String message_ = null; //新着情報のメッセージ
    /**
     * Set true only by a non-cache completion with status 50, and reset to false at the start of
     * every onComplete.
     */
    private boolean chirashiNotExists_; //チラシターゲットかどうか
    private ChirashiApiAsyncRequestHandler requestHandler_;
    /**
     * Four link lists, one per store type and side; addLink, getLinks and the delete methods pick
     * among them with the same type/side mapping.
     */
    private final ArrayList<Link> frontLinks_;
    private final ArrayList<Link> backLinks_;
    private final ArrayList<Link> largeFrontLinks_;
    private final ArrayList<Link> largeBackLinks_;
    /**
     * Directory listing filter that, as a side effect, deletes the contents of every non-hidden
     * subdirectory it visits; setItem relies on this to empty the image directory.
     */
    private final FilenameFilter filter_;
    /**
     * Rebuilt by setResult from result_ for the current storeType_; setItem may also replace it by
     * a posted runnable.
     */
    private Item item_;
    private final String chirashiPrivateDir_;
    private String chirashiImageDir_;
    private static final String CACHE_TILE_CHIRASHI = "tile_chirashi";
    private static final int CHIRASHI_TILE_THUMNAIL_IMAGE_SIZE = 300;
    private ChirashiType storeType_; //NORMALかLARGETYPE
    private ChirashiApiUrlSupplier chirashiApiUrlSupplier_;
    private final BadgeStateSignalControlCenter badgeStateSignalControlCenter_;

    // チラシタブバッジ表示数
    private int badgeNum_;


    /**
     * API type numbers used both as ChirashiType values and inside cache directory and file names.
     */
    static class Const {
        static int STORE_TYPE_NORMAL = 1;
        static int STORE_TYPE_LARGE = 2;
    }

    //通常店舗とLARGE店舗を区別するタイプ。
    public enum ChirashiType {
        /**
         * getApiType yields 1 for NORMAL and 2 for LARGE, so getChirashiDir gives "chirashi-1" and
         * "chirashi-2".
         */
        NORMAL(Const.STORE_TYPE_NORMAL),
        LARGE(Const.STORE_TYPE_LARGE);

        private int apiType_;

        ChirashiType(int apiType) {
            apiType_ = apiType;
        }

        public int getApiType() {
            return apiType_;
        }
    }

    /**
     * Side of the flyer; FRONT maps to XML URL index 0 and BACK to index 1 wherever an index is
     * derived.
     */
    public enum BackOrFront {
        BACK,
        FRONT
    }

    /**
     * Only payload this model emits and accepts, so badge signals from other checkers are filtered
     * out by shouldReceiveBadgeStateChangedSignal.
     */
    private enum SignalPayload implements BadgeStateSignalInterface.PayloadType {
        CHIRASHI_BADGE_STATE;
    }

    public interface ImagePolicy {
        void destroyAll();

        ImageManager.ImageDescriptor getImage(String baseUrl, int beacon, long imageId,
                                              boolean isFront, int pageIdx,
                                              int zoom, ChirashiType storeType);
    }

    /**
     * Downloads one link XML for a given type and side; the response object it carries is used
     * only to derive the cache file path.
     */
    private class ChirashiXmlDownloader extends AsyncTask<String, Void, String> {

        private ChirashiType chirashiType_;
        private BackOrFront backOrFront_;
        private GetChirashiForSpApp response_;

        public ChirashiXmlDownloader(ChirashiType chirashiType, BackOrFront backOrFront, GetChirashiForSpApp response) {
            chirashiType_ = chirashiType;
            backOrFront_ = backOrFront;
            response_ = response;
        }

        /**
         * Runs on the AsyncTask worker thread; it returns the body only for a 2xx status, and
         * returns null on any other status or exception.
         */
        @Override
        protected String doInBackground(String... params) {
            String url = null;
            HttpResponse response = null;
            String string = null;
            try {
                url = params[0];
                HttpGet request = new HttpGet(url);
                HttpClient client = ModelUtils.createHttpClient();
                response = client.execute(request);
                // Integer division groups status codes by hundreds, e.g. 204 / 100 == 2 passes and
                // 304 / 100 == 3 does not.
                if (response.getStatusLine().getStatusCode() / 100 == 2) {
                    string = EntityUtils.toString(response.getEntity());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return string;
        }

        /**
         * Runs on the main thread after the download. A null result leaves both the cache and the
         * links untouched.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                File xmlCachePath;
                try {
                    // Writing the cache also sets the XML-updated flag for this type and side, so
                    // later completions skip re-downloading it until clearChirashiXmlUpdated
                    // resets it.
                    xmlCachePath = getXMLPathFromResponse(response_, chirashiType_, backOrFront_);
                    if (xmlCachePath != null) {
                        writeXMLResponseToCache(xmlCachePath, result, chirashiType_, backOrFront_);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // The links are parsed even when no cache path could be derived, so a failed cache
                // write never blocks the links from showing.
                parseChirashiXML(result, chirashiType_, backOrFront_);
            }
        }

    }

    /**
     * Creates a model
     *
     * @param applicationCtx applicationContext
     */
    public ChirashiModel(Context applicationCtx,
                         ChirashiApiUrlSupplier chirashiApiUrlSupplier,
                         String chirashiPrivateDir,
                         String chirashiImageDir,
                         ChirashiType storeType,
                         BadgeStateSignalControlCenter badgeStateSignalControlCenter
                         ) {
        // Only the non-cache request handler is built here; asyncLoadCache creates its own handler
        // with isCache set to true.
        imageManager_ = (ImageManager) ModelStore
                .get(ModelKey.IMAGE_MANAGER);
        requestHandler_ = new ChirashiApiAsyncRequestHandler(false);
        frontLinks_ = new ArrayList<Link>();
        backLinks_ = new ArrayList<Link>();
        largeFrontLinks_ = new ArrayList<Link>();
        largeBackLinks_ = new ArrayList<Link>();
        // For a non-hidden directory, listing it with this same filter recurses into its
        // subdirectories and deletes the files found there, and then the directory itself is
        // accepted.
        filter_ = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                File file = new File(dir, filename);
                if (filename.startsWith(".") && file.isDirectory())
                    return false;
                else {
                    if (file.isDirectory())
                        for (File f : file.listFiles(filter_)) {
                            f.delete();
                        }
                    return true;
                }
            }
        };

        item_ = null;
        badgeNum_ = 0;
        chirashiPrivateDir_ = chirashiPrivateDir;
        chirashiImageDir_ = chirashiImageDir;
        storeType_ = storeType;
        chirashiApiUrlSupplier_ = chirashiApiUrlSupplier;
        badgeStateSignalControlCenter_ = badgeStateSignalControlCenter;
    }

    /**
     * The badge state is stored only in user preferences and is set by onComplete when
     * isChirashiNew reports a newer normal update time.
     */
    @Override
    public boolean getBadgeState() {
        return getManager().getUserPreferences().isChirashiNew();
    }

    /**
     * The flag is committed before the signal is sent, so receivers that read getBadgeState see
     * false.
     */
    @Override
    public void clearBadgeState() {
        UserSettingsModel.Editor ed = getManager().getUserPreferences().edit();
        getManager().getUserPreferences().setChirashiNew(false, ed);
        ed.commit();
        notifyBadgeStateChanged();
    }

    /**
     * Compares by identity against the enum constant, so only this model's own payload is
     * accepted.
     */
    @Override
    public boolean shouldReceiveBadgeStateChangedSignal(BadgeStateSignalInterface.PayloadType signalPayload) {
        return (signalPayload == SignalPayload.CHIRASHI_BADGE_STATE);
    }

    @Override
    public void refreshBadgeState() {
        // Nop
    }

    @Override
    public void touchesInBadgeDisplayable(BadgeDisplayable badgeDisplayable) {
        // Nop
    }

    private void notifyBadgeStateChanged() {
        badgeStateSignalControlCenter_.onBadgeStateChanged(SignalPayload.CHIRASHI_BADGE_STATE);
    }

    /**
     * mkdirs runs on every call, so callers always receive an existing directory, e.g.
     * chirashiImageDir_/chirashi-2 for LARGE.
     */
    public File getChirashiDir(ChirashiType shopType) {
        File significantFile = new File(chirashiImageDir_, "chirashi-" + shopType.getApiType());
        significantFile.mkdirs();
        return significantFile;
    }

    /**
     * Selects the response section for a type; any other value throws IllegalArgumentException.
     */
    static private ChirashiItem getChirashiItem(GetChirashiForSpApp response, ChirashiType type) {
        switch (type) {
            case LARGE:
                return response.getLargeInfo();
            case NORMAL:
                return response.getNormalInfo();
            default:
                throw new IllegalArgumentException();
        }
    }

    //タイプに対応するチラシが更新されている際のみ、該当タイプチラシの画像のキャッシュを削除する
    public void deleteChirashiCacheIfUpdated(GetChirashiForSpApp response, ChirashiType type) {
        // Called by onComplete for each type before clearChirashiXmlUpdated saves the new
        // timestamps, which is what lets the comparison below see a change.
        if (response == null) {
            //レスポンスデータなし
            return;
        }
        UserSettingsModel model = getManager().getUserPreferences();
        ChirashiItem item;
        try {
            item = getChirashiItem(response, type);
        } catch (IllegalStateException e) {
            return;
        }
        if (item == null) {
            return;
        }
        // Any difference counts as an update, whether newer or older; for example, stored 100
        // against a response value of 90 still clears that type's image directory.
        boolean updated = model.getChirashiUpdateTimestamp(type) != item.getUpdatetime();
        if (updated) deleteAllCacheFiles(type);
    }

    /**
     * The type directory itself is kept and only its contents are removed.
     */
    public void deleteAllCacheFiles(ChirashiType shopType) {
        File chirashiDir = getChirashiDir(shopType);
        deleteFileRecursively(chirashiDir, 0);
    }

    /**
     * Recursion stops past depth 5, so contents nested more deeply are left in place, and delete
     * on such a non-empty directory just returns false.
     */
    private void deleteFileRecursively(File dir, int recurse) {
        if (recurse > 5) {
            return;
        }
        // Dot-prefixed names are skipped at every level, so hidden files and directories survive
        // the purge.
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return !filename.startsWith(".");
            }
        });

        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    Log.d(TAG, "delete cache : " + f.getName());
                    f.delete();
                } else if (f.isDirectory()) {
                    // The subdirectory is emptied first because File.delete removes only empty
                    // directories.
                    deleteFileRecursively(f, recurse + 1);
                    f.delete();
                }
            }
        }
    }

    public ChirashiType getShopType() {
        return storeType_;
    }


    protected final long getDeviceId() {
        return 0;
    }

    public String getCacheDir() {
        return chirashiPrivateDir_;
    }

    /**
     * A null argument only sends msg_item and leaves result_ and item_ as they were. A non-null
     * one rebuilds item_ for storeType_ and then notifies.
     */
    public void setResult(GetChirashiForSpApp r) {
        if (r == null) {
            notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
        } else {
            // setChanged is raised only for a new object reference, so re-applying the same result
            // (as getItem does) notifies without marking a change.
            if (result_ != r) {
                setChanged();
            }
            result_ = r;
            item_ = null;
            switch (storeType_) {
                case NORMAL: {
                    if (result_.getNormalInfo() != null) {
                        item_ = new Item(result_.getNormalInfo(), false);
                        // Each server ZoomData yields two entries, front then back, so three
                        // server zoom levels produce six entries in the list for that type.
                        for (com.dorritor.global.models.gen.ZoomData z : result_.getNormalInfo().getZoomData()) {
                            item_.getZoomData(ChirashiType.NORMAL).add(
                                    new Item.ZoomData(z.getScale(), true, z.getCrop(), z.getFront().getImgWidth(), z.getFront().getImgHeight()));
                            item_.getZoomData(ChirashiType.NORMAL).add(
                                    new Item.ZoomData(z.getScale(), false, z.getCrop(), z.getBack().getImgWidth(), z.getBack().getImgHeight()));
                        }
                    }
                }
                break;
                case LARGE: {
                    if (result_.getLargeInfo() != null) {
                        item_ = new Item(result_.getLargeInfo(), false);
                        for (com.dorritor.global.models.gen.ZoomData z : result_.getLargeInfo().getZoomData()) {
                            item_.getZoomData(ChirashiType.LARGE).add(
                                    new Item.ZoomData(z.getScale(), true, z.getCrop(), z.getFront().getImgWidth(), z.getFront().getImgHeight()));
                            item_.getZoomData(ChirashiType.LARGE).add(
                                    new Item.ZoomData(z.getScale(), false, z.getCrop(), z.getBack().getImgWidth(), z.getBack().getImgHeight()));
                        }
                    }
                }
                break;
                default: {
                    item_ = null;
                }
                break;
            }
            notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
        }
    }

    /**
     * Skipped while busy. Busy is set only when a URL exists and is cleared by onComplete, so a
     * null URL leaves the model idle.
     */
    public void startRequest() {
        if (!isBusy()) {
            String url = chirashiApiUrlSupplier_.getChirashiApiUrl();
            if (url != null) {
                HttpGet request = new HttpGet(url);
                setBusy(true);
                getChirashiClient().asyncRequest(request, getCacheFile(),
                        requestHandler_);
            }
        }
    }

    //レスポンス内の新着情報が保存されている更新日時時間より新しい場合のみ、新着情報有りと判断する
    private boolean isChirashiNew(GetChirashiForSpApp response) {
        UserSettingsModel modelsettemp = getManager().getUserPreferences();
        if (response != null) {
            // Only the NORMAL section's update time decides whether the badge turns on; LARGE
            // updates do not raise it.
            return response.getNormalInfo().getUpdatetime() > modelsettemp.getChirashiUpdateTimestamp(ChirashiType.NORMAL);
        } else {
            return false;
        }
    }

    //レスポンス内の新着情報が保存されている更新日時時間より新しい場合のみ、クリアする
    private void clearChirashiXmlUpdated(GetChirashiForSpApp response) {
        UserSettingsModel modelsettemp = getManager().getUserPreferences();
        if (response != null) {
            // A type counts as updated only when strictly newer. Its timestamp is saved and both
            // side flags are reset, so the loop in onComplete downloads the XML again.
            if (response.getNormalInfo() != null && response.getNormalInfo().getUpdatetime() > modelsettemp.getChirashiUpdateTimestamp(ChirashiType.NORMAL)) {
                saveChirashiUpdateTimestamp(response, ChirashiType.NORMAL);
                for (BackOrFront backOrFront : BackOrFront.values()) {
                    setChirashiXmlUpdated(false, ChirashiType.NORMAL, backOrFront);
                }
            }
            if (response.getLargeInfo() != null && response.getLargeInfo().getUpdatetime() > modelsettemp.getChirashiUpdateTimestamp(ChirashiType.LARGE)) {
                saveChirashiUpdateTimestamp(response, ChirashiType.LARGE);
                for (BackOrFront backOrFront : BackOrFront.values()) {
                    setChirashiXmlUpdated(false, ChirashiType.LARGE, backOrFront);
                }
            }
        }
    }

    /**
     * Persists the section's update time that deleteChirashiCacheIfUpdated, isChirashiNew and
     * clearChirashiXmlUpdated compare against.
     */
    private void saveChirashiUpdateTimestamp(GetChirashiForSpApp response, ChirashiType type) {
        UserSettingsModel modelsettemp = getManager().getUserPreferences();
        UserSettingsModel.Editor medit = modelsettemp.edit();
        switch (type) {
            case NORMAL:
                modelsettemp.setChirashiUpdateTimestamp(ChirashiType.NORMAL, response.getNormalInfo().getUpdatetime(), medit);
                break;
            case LARGE:
                modelsettemp.setChirashiUpdateTimestamp(ChirashiType.LARGE, response.getLargeInfo().getUpdatetime(), medit);
                break;
        }
        medit.commit();
    }

    /**
     * Stores the section's start time, which is also the value that appears in link XML cache file
     * names and in Item.get_img_id.
     */
    private void saveChirashiStartTimestamp(GetChirashiForSpApp response, ChirashiType type) {
        UserSettingsModel modelsettemp = getManager().getUserPreferences();
        UserSettingsModel.Editor medit = modelsettemp.edit();
        switch (type) {
            case NORMAL:
                modelsettemp.setChirashiStartTimestamp(ChirashiType.NORMAL, response.getNormalInfo().getStartDatetime(), medit);
                break;
            case LARGE:
                modelsettemp.setChirashiStartTimestamp(ChirashiType.LARGE, response.getLargeInfo().getStartDatetime(), medit);
                break;
        }
        medit.commit();
    }

    /**
     * Per type and side flag: true after a successful cache write, false after a newer update time
     * arrives.
     */
    private void setChirashiXmlUpdated(Boolean isUpdated, ChirashiType type, BackOrFront backOrFront) {
        UserSettingsModel modelsettemp = getManager().getUserPreferences();
        UserSettingsModel.Editor medit = modelsettemp.edit();
        modelsettemp.setChirashiXmlUpdated(type, backOrFront, isUpdated, medit);
        medit.commit();
    }

    private boolean isChirashiXmlUpdated(ChirashiType type, BackOrFront backOrFront) {
        UserSettingsModel modelsettemp = getManager().getUserPreferences();
        return modelsettemp.isChirashiXmlUpdated(type, backOrFront);
    }


    /**
     * Prefers the external cache directory and falls back to the internal one when external
     * storage returns null; the same rule is used for the link XML cache files.
     */
    public File getCacheFile() {
        File externalCacheDir = getManager()
                .getApplicationContext().getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = getManager().getApplicationContext()
                    .getCacheDir();
        }
        return new File(externalCacheDir, "chirashi.json");
    }

    /**
     * Switches storeType_ as a side effect and rebuilds item_ through setResult, which also
     * notifies observers. With no result yet, the previous item_ is returned unchanged.
     */
    public Item getItem(ChirashiType storType) {
        storeType_ = storType;
        setResult(result_);
        return item_;
    }

    /**
     * The handler is built with isCache true, so a status of 50 from the cache load does not mark
     * the chirashi as absent.
     */
    public void asyncLoadCache() {
        getChirashiClient().asyncLoadCache(getCacheFile(),
                new ChirashiApiAsyncRequestHandler(true));
    }

    public String getMessage() {
        return message_;
    }

    /**
     * 表示中のチラシ情報とズームデータ
     */
    public static class Item {
        /**
         * Wraps a server ChirashiItem; isBack_ is fixed at construction and decides which XML URL
         * and back flag it reports.
         */
        private final ChirashiItem sourceItem_;
        /**
         * Both types get an empty list up front, so getZoomData never returns null for NORMAL or
         * LARGE.
         */
        private final HashMap<ChirashiType, ArrayList<ZoomData>> zoomData_;
        private final boolean isBack_;

        public Item(ChirashiItem item, boolean isBack) {
            zoomData_ = new HashMap<ChirashiType, ArrayList<ZoomData>>();
            zoomData_.put(ChirashiType.NORMAL, new ArrayList<ZoomData>());
            zoomData_.put(ChirashiType.LARGE, new ArrayList<ZoomData>());

            sourceItem_ = item;
            isBack_ = isBack;
        }

        public String get_notice() {
            return sourceItem_.getNotice();
        }

        /**
         * The start datetime serves as the image id; setItem compares it to decide whether the
         * displayed item changed.
         */
        public long get_img_id() {
            return sourceItem_.getStartDatetime();
        }

        public String get_expiration_date() {
            return sourceItem_.getEndDatetime() + "";
        }

        /**
         * Index 0 is the front URL and 1 the back one; a back item whose array holds a single URL
         * throws ArrayIndexOutOfBoundsException.
         */
        public String get_link_xml() {
            int index = (isBack_ ? 1 : 0);
            return sourceItem_.getXmlUrls()[index];
        }

        public String get_base_path() {
            return null;
        }

        public int get_back_chirashi_flg() {
            return (isBack_ ? 1 : 0);
        }

        public ArrayList<ZoomData> getZoomData(ChirashiType chirashiType) {
            return zoomData_.get(chirashiType);
        }

        /**
         * One zoom level for one side: the scale, whether it is the front, the crop value and the
         * image size.
         */
        public static class ZoomData {
            int zoom;
            boolean is_front;
            int split_img;
            int width;
            int height;

            ZoomData(int z, boolean isf, int split, int w, int h) {
                zoom = z;
                is_front = isf;
                split_img = split;
                width = w;
                height = h;
            }

            /**
             * Field-by-field copy that gives a separate instance with the same values.
             */
            ZoomData(ZoomData z) {
                zoom = z.zoom;
                is_front = z.is_front;
                split_img = z.split_img;
                width = z.width;
                height = z.height;
            }

            public int get_zoom() {
                return zoom;
            }

            public boolean get_is_front() {
                return is_front;
            }

            /**
             * Crop divided by the scale, e.g. split 8 at zoom 2 gives 4; a zoom of 0 throws
             * ArithmeticException.
             */
            public int get_split_img() {
                return split_img / zoom;
            }

            public int get_width() {
                return width;
            }

            public int get_height() {
                return height;
            }
        }
    }

    public void restoreFromCache() {
    }

    /**
     * Same as startRequest, including the busy guard.
     */
    public void startDownload() {
        startRequest();
    }

    /**
     * Add a link
     *
     * @param isFront    whether the link is on front page or not
     * @param url        URL
     */
    protected void addLink(boolean isFront, ChirashiType chirashiType, float xRatio,
                           float yRatio, float widthRatio, float heightRatio,
                           String url) {
        Link link = new Link(xRatio, yRatio, widthRatio, heightRatio, url);
        // Any other type, including null, adds nothing. The int coordinates from parseChirashiXML
        // arrive here widened to float.
        if (chirashiType == ChirashiType.NORMAL) {
            (isFront ? frontLinks_ : backLinks_).add(link);
        } else if (chirashiType == ChirashiType.LARGE) {
            (isFront ? largeFrontLinks_ : largeBackLinks_).add(link);
        }
    }

    /**
     * Returns the model's own list rather than a copy, so later parses or deletes change what the
     * caller holds.
     */
    public List<Link> getLinks(boolean isFront, ChirashiType chirashiType) {
        List<Link> links = null;
        if (chirashiType == ChirashiType.NORMAL) {
            links = isFront ? frontLinks_ : backLinks_;
        } else if (chirashiType == ChirashiType.LARGE) {
            links = isFront ? largeFrontLinks_ : largeBackLinks_;
        }
        if (links == null) links = emptyLinks_;
        return links;
    }

    /**
     * Clears only the two NORMAL lists; the LARGE lists are cleared only through
     * deleteLinksWithType.
     */
    public void deleteLinks() {
        frontLinks_.clear();
        backLinks_.clear();
    }

    /**
     * parseChirashiXML calls this first so that a re-parse replaces one type and side's links
     * instead of appending to them.
     */
    public void deleteLinksWithType(BackOrFront bOrF, ChirashiType cType) {
        if (cType == ChirashiType.NORMAL) {
            if (bOrF == BackOrFront.FRONT) {
                frontLinks_.clear();
            } else if (bOrF == BackOrFront.BACK) {
                backLinks_.clear();
            }
        } else if (cType == ChirashiType.LARGE) {
            if (bOrF == BackOrFront.FRONT) {
                largeFrontLinks_.clear();
            } else if (bOrF == BackOrFront.BACK) {
                largeBackLinks_.clear();
            }
        }
    }

    /**
     * The getItem call rebuilds item_ for the current shop type and notifies. When an item exists
     * and has the same image id, nothing else happens.
     */
    protected void setItem(Item item) {
        if (getItem(getShopType()) != null) {
            if (item_.get_img_id() == item.get_img_id()) {
                return;
            }
            File f = new File(chirashiImageDir_);
            // The filter empties subdirectories, and the loop deletes files and the now-empty
            // subdirectories at the top level.
            File files[] = f.listFiles(filter_);
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            } else if (!f.isDirectory()) {
                // Reached when listing fails because the path is not a directory: the path is
                // removed and recreated as a directory, and the method returns without posting the
                // new item.
                f.delete();
                f.mkdirs();
                return;
            }
            if (item_.get_link_xml() != null) {
            }
            // Only the NORMAL links are dropped because of deleteLinks.
            deleteLinks();
        }
        // The assignment and notification are posted to the model's handler, so item_ changes
        // after setItem returns.
        getHandler().post(new Runnable() {

            @Override
            public void run() {
                item_ = item;
                notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
            }
        });
    }

    public String getImageBaseUrl() {
        return imageBaseUrl_;
    }

    /**
     * Null or unchanged values are ignored, so a base URL once set can never be cleared through
     * this setter.
     */
    public void setImageBaseUrl(String imageBaseUrl) {
        if (imageBaseUrl != null && !imageBaseUrl.equals(imageBaseUrl_)) {
            imageBaseUrl_ = imageBaseUrl;
        }
    }

    public final int getBadgeNum() {
        return badgeNum_;
    }

    /**
     * Posted to the handler, and observers are notified only when the count actually changes.
     */
    public void setBadgeNum(final int badgeNum) {
        getHandler().post(new Runnable() {

            @Override
            public void run() {
                if (badgeNum_ != badgeNum) {
                    badgeNum_ = badgeNum;
                    notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
                }
            }
        });
    }

    /**
     * Reads result_ directly, so it must only be called after a non-null result has been set.
     */
    public String getScene7Domain() {
        return result_.getScene7Domain();
    }

    public String getScene7Path() {
        return result_.getScene7Path();
    }


    /**
     * Returns null when no result is set or the section for that type is absent.
     */
    public ChirashiItem getChirashiItemWithType(ChirashiType chirashiType) {
        ChirashiItem item = null;
        if (result_ != null) {
            switch (chirashiType) {
                case NORMAL:
                    item = result_.getNormalInfo();
                    break;
                case LARGE:
                    item = result_.getLargeInfo();
                    break;
            }
        }
        return item;
    }

    //リンクXMLのダウンロードURLを返す
    static public String getChirashiXmlUrl(GetChirashiForSpApp response, ChirashiType chirashiType, BackOrFront bOrF) {
        if (bOrF == null) {
            throw new NullPointerException();
        }
        // For example, domain "d" and path "p" give base "d/p", and a front file "f.xml" becomes
        // "d/p/f.xml".
        String url = response.getScene7Domain() + "/" + response.getScene7Path();
        String chirashiXmlUrl = null;
        switch (chirashiType) {
            case NORMAL:
                chirashiXmlUrl = getChirashiXmlUrlWithChirashiItem(url, response.getNormalInfo(), bOrF);
                break;
            case LARGE:
                chirashiXmlUrl = getChirashiXmlUrlWithChirashiItem(url, response.getLargeInfo(), bOrF);
                break;
            default:
                throw new IllegalArgumentException();
        }
        return chirashiXmlUrl;
    }

    /**
     * FRONT uses index 0 and BACK index 1; a null item, or an index at or past the end of the URL
     * array, gives null.
     */
    static private String getChirashiXmlUrlWithChirashiItem(String baseUrl, ChirashiItem item, BackOrFront bOrF) {
        int urlIdx = 0;
        switch (bOrF) {
            case BACK:
                urlIdx = 1;
                break;
            case FRONT:
                urlIdx = 0;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // With a single-element URL array, a BACK request returns null, so onComplete neither
        // parses nor downloads a back-side XML for that type.
        return (item != null && urlIdx < item.getXmlUrls().length) ? baseUrl + "/" + item.getXmlUrls()[urlIdx] : null;
    }

    //XMLをパースしてリンクを設定
    private void parseChirashiXML(String response, ChirashiType type, BackOrFront backOrFront) {
        // Existing links for this side and type are removed before parsing, so an empty or
        // unparseable document leaves that side with no links.
        deleteLinksWithType(backOrFront, type);
        //XMLパース
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            xmlPullParser.setInput(new StringReader(response));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if (name.equals("area")) {

                            String[] href = new String[3];
                            int[] coord = new int[4];
                            String href_temp = xmlPullParser.getAttributeValue(null, "href");
                            // The href is split on single quotes and the second piece is the URL,
                            // e.g. "a'b'c" gives "b". Without an href, the default three-slot
                            // array of nulls is kept.
                            if (href_temp != null) href = href_temp.split("'");
                            String coord_temp = xmlPullParser.getAttributeValue(null, "coords");
                            if (coord_temp != null) {
                                String[] tempstr = coord_temp.split(",");
                                // Only four-point coords (eight numbers) are converted; any other
                                // count leaves all four coord values at 0.
                                if (tempstr.length == 8) {

                                    // The bounding box of the four points is taken, so points
                                    // given in any order give the same rectangle.
                                    int minx = Integer.MAX_VALUE;
                                    int miny = Integer.MAX_VALUE;
                                    int maxx = 0;
                                    int maxy = 0;

                                    for (int i = 0; i < tempstr.length; i += 2) {
                                        int tempx, tempy;
                                        tempx = Integer.parseInt(tempstr[i]);
                                        tempy = Integer.parseInt(tempstr[i + 1]);
                                        if (tempx < minx) {
                                            minx = tempx;
                                        }
                                        if (tempy < miny) {
                                            miny = tempy;
                                        }
                                        if (tempx > maxx) {
                                            maxx = tempx;
                                        }
                                        if (tempy > maxy) {
                                            maxy = tempy;
                                        }
                                    }
                                    // Box values are divided by 4 with integer division, e.g.
                                    // "40,80,200,80,200,160,40,160" gives x 10, y 20, width 40,
                                    // height 20.
                                    coord[0] = minx / 4;
                                    coord[1] = miny / 4;
                                    coord[2] = (maxx - minx) / 4;
                                    coord[3] = (maxy - miny) / 4;
                                }
                            }
                            // coord always has length 4, so whether a link is added depends only
                            // on the href splitting into at least two pieces.
                            if (href.length >= 2 && coord.length >= 4) {
                                addLink(backOrFront == BackOrFront.FRONT,
                                        type,
                                        coord[0],
                                        coord[1],
                                        coord[2],
                                        coord[3],
                                        href[1]);
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;

                }
                event = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //XMLのレスポンスをキャッシュに書き込む
    private void writeXMLResponseToCache(File path, String response, ChirashiType type, BackOrFront backOrFront) {
        // Only a successful write sets the updated flag, so an IOException leaves the XML to be
        // downloaded again on the next completion.
        if (path == null || response == null) {
            return;
        }

        try {
            FileWriter fw = new FileWriter(path);
            fw.write(response);
            fw.close();
            setChirashiXmlUpdated(true, type, backOrFront);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //XMLのレスポンスキャッシュを取得する
    private String getXMLResponseCache(File path) {
        // Missing or unreadable files are logged and yield whatever was read so far, which is an
        // empty string when the file does not exist.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(path));
            String string;
            // readLine strips line breaks, so the lines are joined without separators; parsing
            // still works because XML treats those breaks as whitespace.
            while ((string = bufferedReader.readLine()) != null) {
                stringBuilder.append(string);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Loads the previously cached XML for one type and side and applies it at once, before any
     * fresh download finishes.
     */
    private void setXmlCache(GetChirashiForSpApp response, ChirashiType storeType, BackOrFront backOrFront) {
        File path;
        try {
            path = getXMLPathFromResponse(response, storeType, backOrFront);
            if (path == null) {
                return;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        // Even when no cache file exists, the parse still runs on an empty string and so clears
        // that side's links.
        String xmlCache = getXMLResponseCache(path);
        parseChirashiXML(xmlCache, storeType, backOrFront);
    }

    /**
     * The item for the type is not null-checked here, so callers must make sure the section exists
     * before the start time is read below.
     */
    private File getXMLPathFromResponse(GetChirashiForSpApp response, ChirashiType type, BackOrFront backOrFront) throws IllegalArgumentException {
        if (response == null) {
            return null;
        }
        ChirashiItem item;
        switch (type) {
            case NORMAL:
                item = response.getNormalInfo();
                break;
            case LARGE:
                item = response.getLargeInfo();
                break;
            default:
                throw new IllegalArgumentException();
        }
        int urlIdx = 0;
        switch (backOrFront) {
            case BACK:
                urlIdx = 1;
                break;
            case FRONT:
                urlIdx = 0;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // For example, NORMAL (1) with start time 1500 and BACK gives "1_1500_1", so a new start
        // time gives a new file name.
        String path = type.getApiType() + "_" + item.getStartDatetime() + "_" + urlIdx;
        File externalCacheDir = getManager()
                .getApplicationContext().getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = getManager().getApplicationContext()
                    .getCacheDir();
        }
        // The "v2_linkxml_" prefix keeps these files apart from "chirashi.json" in the same cache
        // directory.
        return new File(externalCacheDir, "v2_linkxml_" + path);
    }

    public boolean isChirashiNotExists() {
        return chirashiNotExists_;
    }

    public void setChirashiNotExists(boolean flg) {
        chirashiNotExists_ = flg;
    }

    /**
     * An existing descriptor for the URL is returned as it is. Only a newly created one gets a
     * download started and the 300 expected size set.
     */
    public ImageManager.ImageDescriptor getTileImageDesc(String url) {
        String cachePath = getCachePath(url);
        ImageManager.ImageDescriptor desc = imageManager_.tryGet(url);
        if (desc == null) {
            desc = imageManager_.getOrCreate(url, cachePath,
                    R.id.image_tile_chirashi, 0);
            if (desc.getDrawable() == null) {
                desc.startDownload();
            }
            desc.setExpectedWidthIn640px(CHIRASHI_TILE_THUMNAIL_IMAGE_SIZE);
            desc.setExpectedHeightIn640px(CHIRASHI_TILE_THUMNAIL_IMAGE_SIZE);
        }
        return desc;
    }

    /**
     * Prefers the external files directory "tile_chirashi" and falls back to a private app
     * directory with the same name.
     */
    private String getCachePath(String url) {
        ModelManager manager = ModelManager.getInstance();
        Context applicationContext = manager.getApplicationContext();
        File cacheDirName = applicationContext
                .getExternalFilesDir(CACHE_TILE_CHIRASHI);
        if (cacheDirName == null) {
            cacheDirName = applicationContext.getDir(CACHE_TILE_CHIRASHI,
                    Context.MODE_PRIVATE);
        }
        cacheDirName.mkdirs();
        // The file is named by the SHA-1 of the URL, so each URL maps to a single cache file.
        File file = new File(cacheDirName, DigestUtil.sha1(url));
        return file.getAbsolutePath();
    }

    //キャッシュを取るか取らないか分ける
    private class ChirashiApiAsyncRequestHandler implements
            AsyncRequestHandler {
        /**
         * True for cache loads, which skips the status-50 "no chirashi" branch of onComplete.
         */
        private boolean isCache_ = false;

        public ChirashiApiAsyncRequestHandler(boolean isCache) {
            isCache_ = isCache;
        }

        @Override
        public void onComplete(int status, String errMsg, String newReleaseUrl,
                               Object responseObject) {
            // Clears busy first so a new startRequest can run, and resets the not-exists flag
            // before this completion decides it again.
            setBusy(false);
            setChirashiNotExists(false);
            //注目：ErrorCode は、「50」固定
            if (!isCache_ && status == 50) {
                // For a network load, status 50 means there is no chirashi: the result is dropped,
                // the message is kept, and observers are notified through setResult(null).
                setChirashiNotExists(true);

                result_ = null;
                if (errMsg != null) {
                    message_ = errMsg;
                }
                //注目：チラシが無い場合はここで、notifyObserversまで行う
                setResult(null);
            }

            // A response object is handled even after the status-50 branch ran, so a response that
            // comes with that status is applied as well.
            if (responseObject != null) {
                if (status > 0 && errMsg != null) {
                    message_ = errMsg;
                } else {
                    message_ = null;
                }

                GetChirashiForSpApp r = (GetChirashiForSpApp) responseObject;

                //レスポンスがあればupdateTimestampが異なる場合のみイメージを削除
                deleteChirashiCacheIfUpdated(r, ChirashiType.NORMAL);
                // Cache deletion and the badge check must run before clearChirashiXmlUpdated,
                // because that call saves the new update timestamps they compare against.
                deleteChirashiCacheIfUpdated(r, ChirashiType.LARGE);

                // This sets the badge flag only to true; clearBadgeState is what turns it off.
                if (isChirashiNew(r)) {
                    UserSettingsModel modelsettemp = getManager()
                            .getUserPreferences();
                    UserSettingsModel.Editor medit = modelsettemp.edit();
                    modelsettemp.setChirashiNew(true, medit);
                    medit.commit();
                    notifyBadgeStateChanged();
                }

                //XML更新に使用するフラグを初期化
                clearChirashiXmlUpdated(r);

                // The result is applied after the flags are reset, so observers see the new item
                // before the link XML is parsed.
                setResult(r);

                // Covers all four type and side combinations, skipping those whose link XML URL is
                // null.
                for (ChirashiType type : ChirashiType.values()) {
                    for (BackOrFront backOrFront : BackOrFront.values()) {
                        String xmlUrl = getChirashiXmlUrl(r, type, backOrFront);
                        if (xmlUrl != null) {
                            // Cached links are shown first, and the start timestamp is saved for
                            // each side that has a URL.
                            setXmlCache(r, type, backOrFront);
                            //start_timestampを保存
                            saveChirashiStartTimestamp(r, type);

                            // A download starts only when no XML has been cached since the last
                            // newer update time, so an unchanged response reuses the cached XML.
                            if (!isChirashiXmlUpdated(type, backOrFront)) {
                                ChirashiXmlDownloader chirashiXmlDownloader = new ChirashiXmlDownloader(type, backOrFront, r);
                                chirashiXmlDownloader.execute(xmlUrl);
                            }

                        }
                    }
                }
            }
        }
    }
}
