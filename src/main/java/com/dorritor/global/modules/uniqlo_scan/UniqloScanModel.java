/*
 * Backs barcode and QR scanning. It posts a barcode lookup to the API as a JSON form field and
 * reads back GetItemInfo items, and it stores each successful item or visited QR URL in a history
 * database through native calls that reply on a main-looper handler. onRegister must run first,
 * because it creates that handler and the API client. Observers receive Messages: msg_item for a
 * new item or a loaded history, msg_api_result for a result message, and msg_error for a negative
 * status. A busy flag makes asyncRequest ignore calls while busy, and a background task fetches a
 * QR target page to read its title for the history entry and the scan listener.
 */
package com.dorritor.global.modules.uniqlo_scan;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.models.AsyncApiClient;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelIdentifier;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.gen.JniHelper;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeScanFragment;
import com.dorritor.global.modules.uniqlo_scan.barcode.detail.HtmlParserInterface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeaderValueParser;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniqloScanModel extends ModelBase {

    private static final String      TAG               = UniqloScanModel.class.getSimpleName();
    public static final String       ITEM_EXTRA_IMAGE_URL    = "image_url";
    public static final String       ITEM_EXTRA_ITEM_TYPE    = "item_type";
    public static final String       ITEM_EXTRA_MARKER_TYPE  = "marker_type";

    public static final String       ITEM_TYPE_AR     = "ar";
    public static final String       ITEM_TYPE_QR    = "qr";
    public static final String       ITEM_TYPE_BARCODE   = "barcode";

    /**
     * The keys that convertJsonToItemExtra always fills, whether or not they are present in the
     * stored JSON.
     */
    public static final String[] ITEM_EXTRA_KEYS = {ITEM_EXTRA_ITEM_TYPE, ITEM_EXTRA_MARKER_TYPE, ITEM_EXTRA_IMAGE_URL};

    private static final String      API_NAME          = "getItemInfo";
    private static final String      UTF_8             = "UTF-8";
    /**
     * Width passed to setExpectedWidthIn640px for history thumbnails.
     */
    private static final int         BARCODE_HISTORY_THUMNAIL_IMAGE_SIZE  = 200;

    public HtmlParserInterface getHtmlParser() {
		return htmlParser_;
	}

	public void setHtmlParser(HtmlParserInterface htmlParser) {
		this.htmlParser_ = htmlParser;
	}

	/**
	 * A single static JniHelper shared by all instances and passed to every native call.
	 */
	private static final JniHelper   jniHelper_        = new JniHelper();
    private final ImageManager       imageMan_;

    private String resultMessage_;
	private HtmlParserInterface htmlParser_;

	public void setQrCodeScanListener(BarcodeScanFragment.QrCodeScanListener qrCodeScanListener) {
		this.qrCodeScanListener_ = qrCodeScanListener;
	}

    /**
     * Starts as an empty list, so callers see an empty history before the first database load
     * replies.
     */
    private List<GetItemInfo> result_          = Collections.emptyList();
    private final File                databasePath_;
    /**
     * Null until onRegister; native calls and Message.obtain calls made before registration
     * receive null here.
     */
    private Handler                   handler_ = null;
    private final String userAgent_;

    public UniqloScanModel(File databasePath, ImageManager imageMan, String userAgent) {
        // Checked up front because every cache call uses databasePath_.getAbsolutePath().
        if (databasePath == null) {
            throw new NullPointerException("databasePath is null");
        }
        this.databasePath_ = databasePath;
        this.imageMan_ = imageMan;
        this.userAgent_ = userAgent;
        Log.d(TAG, "userAgent =" + userAgent_);
    }

    @Override
    public void onRegister(ModelManager manager, ModelIdentifier self) {
        super.onRegister(manager, self);
        // The model itself is the callback, so replies sent through this handler reach
        // handleMessage on the manager's main looper. The API client is given the same handler.
        handler_ = new Handler(manager.getMainLooper(), this);
        apiClient_ = new AsyncApiClient(handler_);
    }

    public List<GetItemInfo> getResult() {
        return result_;
    }

    public void setResult(List<GetItemInfo> result) {
        this.result_ = result;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Both database ids replace result_ when the array is non-null. Only a select (load) also
        // notifies observers with msg_item, so an update refreshes result_ silently.
        GetItemInfo[] result = (GetItemInfo[])message.obj;
        if (message.what == R.id.msg_db_select
                || message.what == R.id.msg_db_update) {
            if (result != null) {
                setResult(Arrays.asList(result));
            }
        }
        if (message.what == R.id.msg_db_select && result != null) {
            setChanged();
            notifyObservers(Message.obtain(handler_,  R.id.msg_item, Arrays.asList(result)));
        }
        // The base class still receives every message, including ones handled above.
        return super.handleMessage(message);
    }

    private AsyncApiClient      apiClient_;
    private AsyncRequestHandler apiHandler_ = new AsyncRequestHandler() {

        @Override
        public void onComplete(int statusCode, String result, String resultUrl,
                Object object) {
            // Busy is cleared before anything else, so after an error or an empty response a new
            // request is accepted.
            setBusy(false);

            // A negative status is reported as msg_error carrying the code, and no items are
            // processed.
            if (statusCode < 0) {
                setChanged();
                notifyObservers(Message.obtain(getHandler(), R.id.msg_error, statusCode));
                return;
            }

            if (object == null) {
                return;
            }
            // Entries that are not GetItemInfo are skipped. Result code 1 stores the item,
            // announces it with msg_item and saves it to history as type barcode with an empty
            // marker type; any other code forwards the server's message as msg_api_result.
            Object[] gotItems = (Object[])object;
            for (Object gotObject : gotItems) {
                if (gotObject != null && gotObject instanceof GetItemInfo) {
                    GetItemInfo gotItem = (GetItemInfo) gotObject;
                    if (gotItem.getResultCode() == 1) {
                        setNewItemInfo(gotItem);
                        asyncUpdateCache(gotItem, ITEM_TYPE_BARCODE, "");

                    } else {
                        String message = gotItem.getResultMessage();
                        setResultMessage(message);

                    }
                }
            }
        }
    };
    private GetItemInfo newItemInfo_ = null;

    UserSettingsModel userSettings_ = ModelManager.getInstance().getUserPreferences();

    public void asyncRequest(String barcode) {

        // While a lookup is pending, later calls are dropped rather than queued.
        if (isBusy()) {
            // 処理中は新しいリクエストを受け付けない
            return;
        }

        try {
            final JSONArray requestParams = new JSONArray();

            JSONObject data = new JSONObject();
            data.put("api", API_NAME);
            // Each call gets a fresh random api_id. The body is a one-element array in the form
            // field request_params, e.g.
            // [{"api":"getItemInfo","api_id":"<uuid>","barcode":"4901234567894"}].
            final String apiId = UUID.randomUUID().toString();
            data.put("api_id", apiId);
            data.put("barcode", barcode);

            requestParams.put(data);

            final String requestParamsStr = requestParams.toString();

            List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
            nvpList.add(new BasicNameValuePair("request_params", requestParamsStr));
            UrlEncodedFormEntity entity;
            entity = new UrlEncodedFormEntity(nvpList);

            HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
            request.setEntity(entity);

            // The common headers receive the same serialized params string that forms the body.
            ModelUtils.addCommonHeaders(getContext(), request, requestParamsStr, getSharedPreferences());

            // Busy is set only after the request is fully built, so a JSON or encoding exception
            // leaves the model idle; apiHandler_ clears it on completion.
            setBusy(true);
            apiClient_.asyncRequest(request, null, apiHandler_);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void asyncPageSourceRequest(String targetURL) {
        // Unlike asyncRequest, this does not check isBusy and sets busy unconditionally;
        // onPostExecute or onCancelled clears it. A text that is not a URI throws before busy is set.
        HttpGet request = new HttpGet(targetURL);
        setBusy(true);

        PageSourceGetterTask pageSourceGetterTask_ = new PageSourceGetterTask(request);
        pageSourceGetterTask_.execute();
    }

    /**
     * Stores the URL with the given title, an extra of type qr with empty marker and image, and
     * the current time in seconds. The msg_db_update reply refreshes result_ without notifying
     * observers.
     */
    public void saveQrCodeRecord(String urlString, String title) {
        nativeAsyncUpdateCache(databasePath_.getAbsolutePath(),
                title, urlString, convertItemExtraToJson(ITEM_TYPE_QR, "", "").toString(), (long)(System.currentTimeMillis() / 1000),
                GlobalConfig.getBarcodeHistoryCount(), Message.class, R.id.msg_db_update, jniHelper_,
                handler_);
    }

    /**
     * ヘッダーからcharsetを取得
     */
    public String getCharsetFromHeader(HttpResponse response) {
        // Returns the charset parameter of the first Content-Type header that has one, matched
        // case-insensitively, or null if none has it. For example, "text/html; charset=Shift_JIS"
        // gives "Shift_JIS".
        String charset = null;
        for (Header hr : response.getHeaders("Content-Type")) {
            HeaderElement e = BasicHeaderValueParser.parseHeaderElement(hr.getValue(), null);
            for (NameValuePair p : e.getParameters()) {
                if ("charset".equalsIgnoreCase(p.getName())) {
                    charset = p.getValue();
                    return charset;
                }
            }
        }
        return charset;
    }


    /**
     * Invalid JSON is treated as an empty object, and missing or JSON-null values become "". For
     * example, {"item_type":"qr"} gives item_type=qr, marker_type="" and image_url="".
     */
    public HashMap<String, String> convertJsonToItemExtra(@NonNull String jsonStr) {
        final HashMap<String, String> itemExtra = new HashMap<>();
        JSONObject itemExtraJson = null;
        try {
            itemExtraJson = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            itemExtraJson = new JSONObject();
        }

        for (String key : ITEM_EXTRA_KEYS) {
            String val = "";
            try {
                if (!itemExtraJson.isNull(key)) {
                    val = itemExtraJson.getString(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            itemExtra.put(key, val);
        }
        return itemExtra;
    }

    /**
     * Builds the counterpart JSON of convertJsonToItemExtra from the three key/value pairs.
     */
    public JSONObject convertItemExtraToJson(@NonNull String itemType, @NonNull String markerType, @NonNull String picUrl) {
        final HashMap<String, String> itemExtra = new HashMap<>();
        itemExtra.put(ITEM_EXTRA_ITEM_TYPE, itemType);
        itemExtra.put(ITEM_EXTRA_MARKER_TYPE, markerType);
        itemExtra.put(ITEM_EXTRA_IMAGE_URL, picUrl);
        JSONObject jsonObj = new JSONObject(itemExtra);
        return jsonObj;
    }

    public void asyncUpdateCache(GetItemInfo item, String type, String markerType) {
        // The item name and info URL become the history entry, the image URL goes inside the extra
        // JSON, and the item's own fetch time is used as the date.
        nativeAsyncUpdateCache(databasePath_.getAbsolutePath(),
                item.getItemName(), item.getItemInfoUrl(), convertItemExtraToJson(type, markerType, item.getItemImgUrl()).toString(),
                item.getGetDatetime(), GlobalConfig.getBarcodeHistoryCount(), Message.class, R.id.msg_db_update, jniHelper_,
                handler_);
    }

    public void asyncLoadCache() {
        // The msg_db_select reply fills result_ and notifies observers with msg_item.
        nativeAsyncLoadCache(databasePath_.getAbsolutePath(), Message.class, R.id.msg_db_select,
                jniHelper_, handler_);
    }

    private Context getContext() {
        return getManager().getApplicationContext();
    }

    private UserSettingsModel getSharedPreferences() {
        return getManager().getUserPreferences();
    }

    private File getDataDir() {
        Context context = getManager().getApplicationContext();
        // getExternalFilesDir returns null when external storage is unavailable; the private
        // internal directory is used in that case.
        File result = context.getExternalFilesDir("barcode");
        if (result == null) {
            result = context.getDir("barcode", Context.MODE_PRIVATE);
        }
        result.mkdirs();
        return result;
    }

    private File getImageCacheFile(String url) {
        final File dataDir = getDataDir();
        // The name is "barcode-" plus the SHA-1 of the URL, so the same URL always maps to the
        // same cache file.
        return new File(dataDir, "barcode" + "-" + DigestUtil.sha1(url));
    }

    public ImageManager.ImageDescriptor getImage(String url) {
        ImageManager.ImageDescriptor descriptor;
        // An empty or null URL skips the tryGet lookup. A descriptor found by tryGet is returned
        // unchanged; one from getOrCreate gets its URL bundle and thumbnail width set on every
        // call.
        if (!TextUtils.isEmpty(url)) {
            descriptor = imageMan_.tryGet(url);
            if (descriptor != null) {
                return descriptor;
            }
        }
        descriptor = imageMan_.getOrCreate(url, this.getImageCacheFile(url), R.id.image_uniqlo_scan, 0);
        Bundle data = new Bundle();
        data.putString("barcode_image_url", url);
        descriptor.setData(data);
        descriptor.setExpectedWidthIn640px(BARCODE_HISTORY_THUMNAIL_IMAGE_SIZE);
        return descriptor;
    }

    private class Result {
        /**
         * A statusCode of -1 means no HTTP status was received, and onPostExecute treats it as an
         * error.
         */
        int statusCode = -1;
        String title = "";
    }
    private class PageSourceGetterTask extends AsyncTask<Void, Void, Result> {
        private final HttpGet request_;

        private PageSourceGetterTask(HttpGet request) {
            request_ = request;
        }

        @Override
        protected Result doInBackground(Void... params) {
            Result result = new Result();
            // The default title comes from a string resource and is used unless a non-empty title
            // is parsed.
            result.title = getContext().getResources().getString(R.string.webview_no_title);

            // Without a parser no request is sent, so statusCode stays -1 and the error path runs.
            if (htmlParser_ != null) {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpParams httpParams = httpClient.getParams();
                // Uses the user agent passed to the constructor.
                httpParams.setParameter(CoreProtocolPNames.USER_AGENT, userAgent_);
                try {

                    HttpResponse response = httpClient.execute(request_);

                    result.statusCode = response.getStatusLine().getStatusCode();

                    // Only 200 parses the title. Other statuses keep the default title but record
                    // their code, and an exception keeps whatever code was already set.
                    if (result.statusCode == HttpStatus.SC_OK) {
                        byte[] pageSourceBytes = EntityUtils.toByteArray(response.getEntity());
                        String charset = getCharsetFromHeader(response);
                        String title = htmlParser_.parseTitle(pageSourceBytes, charset);
                        if (!TextUtils.isEmpty(title)) {
                            result.title = title;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Result result) {
            // Statuses 0 to 399 count as success, so 302 saves while 404 or -1 reports an HTTP
            // status error. On success the listener receives qr_scan_webview_title if that string
            // is non-empty, otherwise the page title, so setQrCodeScanListener must be called
            // before.
            if (result.statusCode >= 0 && result.statusCode < 400) {
                nativeAsyncUpdateCache(databasePath_.getAbsolutePath(),
                        result.title, request_.getURI().toString(), convertItemExtraToJson(ITEM_TYPE_QR, "", "").toString(), System.currentTimeMillis() / 1000,
                        GlobalConfig.getBarcodeHistoryCount(), Message.class,
                        R.id.msg_db_update, jniHelper_, handler_);
                String title = getContext().getString(R.string.qr_scan_webview_title);
                qrCodeScanListener_.onReceiveWebTitle(TextUtils.isEmpty(title) ? result.title : title);

            } else {
                setResultMessage(getContext().getResources().getString(R.string.barcode_error_exceptional_http_status));
            }
            // Busy is cleared on both branches.
            setBusy(false);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled task also releases busy, since onPostExecute does not run.
            setBusy(false);
        }
    }

    private BarcodeScanFragment.QrCodeScanListener qrCodeScanListener_;

    /**
     * Both native calls take the Message class, a reply id and the handler; handleMessage expects
     * the reply's obj to be a GetItemInfo array or null.
     */
    private native void nativeAsyncLoadCache(String databasePath, Class<Message> messageClass,
            int messageId, JniHelper jniHelper, Handler handler);

    private native void nativeAsyncUpdateCache(String databasePath, String goodsName, String url,
            String itemExtra,
            long lastReferenceDate, int maxCount, Class<Message> messageClass,
            int messageId, JniHelper jniHelper, Handler handler);

    public String getResultMessage() {
        return resultMessage_;
    }

    /**
     * Every call notifies observers with msg_api_result, even for a repeated or null message.
     */
    public void setResultMessage(String message) {
        this.resultMessage_ = message;
        setChanged();
        notifyObservers(Message.obtain(handler_, R.id.msg_api_result, message));
    }

    public GetItemInfo getNewItemInfo() {
        return newItemInfo_;
    }

    /**
     * A null item keeps the previous newItemInfo_ but still sends msg_item with null.
     */
    private void setNewItemInfo(GetItemInfo newItem) {
        if (newItem != null) {
            this.newItemInfo_ = newItem;
        }
        setChanged();
        notifyObservers(Message.obtain(handler_, R.id.msg_item, newItem));
    }

    public BarcodeScanFragment.QrCodeScanListener getQrCodeScanListener() {
        return qrCodeScanListener_;
    }
}
