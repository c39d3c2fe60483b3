/*
 * Wraps PackagePlayManager image recognition as an observable model. When the StartModel
 * broadcasts msg_item, it sets the manager's app id, host and port from the start result and marks
 * itself initialized. postContentsSearch then sends one camera frame at a time, guarded by the
 * busy flag. Each recognition callback clears that flag and notifies observers with a Message
 * whose what code reports a match, no match, error, network error, cancel or end of service. On a
 * match, the raw result is filtered into a PPContentItem array, with up to three markers per item,
 * which is stored for getPPContent and announced with msg_item.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan;

import android.hardware.Camera;
import android.os.Message;
import android.text.TextUtils;

import com.seldero.pp.android.connector.PackagePlayManager;
import com.seldero.pp.android.connector.RecognizeCallbackWrapper;
import com.seldero.pp.android.connector.data.ContentResultWrapper;
import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.gen.PPContentItem;
import com.dorritor.global.models.gen.PPMarkerItem;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class PPWrapperModel extends ModelBase {
    private static final String TAG = "PPWrapperModel";

    /**
     * Upper bound on markers kept per content item; convertPPContent stops scanning fields once
     * this many are collected, so any later valid field is ignored.
     */
    private static final int MAX_MARKER_COUNT = 3;

    private final DebugLogger logger_ = new DebugLogger(PPWrapperModel.class, TAG);

    private StartModel startModel_;

    /** {PackagePlay}を初期化済みかどうかを示します. */
    private boolean ppInitialized_ = false;

    /**
     * True from the moment a frame is handed to recognize until one of the four callbacks runs;
     * while true, postContentsSearch refuses new frames and isBusy reports the same state to the
     * detector.
     */
    private boolean busy_;

    /**
     * Latest non-empty recognition result; it is replaced only by setPPContent with a non-empty
     * array, so it is null until the first match and keeps the previous match across no-match
     * results.
     */
    private PPContentItem[] ppContent_;

    /**
     * Registering here means initialization happens whenever the start model later notifies
     * msg_item; the observer field is already assigned because field initializers run before the
     * constructor body.
     */
    public PPWrapperModel(StartModel startModel) {
        super();
        startModel_ = startModel;
        startModel_.addObserver(startModelObserver_);
    }

    private Observer startModelObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Every notification from the start model must carry a Message, since the payload is
            // cast without a check.
            Message msg = (Message) data;
            if(msg.what == R.id.msg_item) {
//                在StartModelObserver中调用
                initPackagePlay();
            }
        }
    };


    /**
     * The app id is always set, while host and port are only passed to the shared manager when the
     * start result provides them; otherwise those manager settings are left as they were.
     */
    private void initPackagePlay() {
        final Start result = startModel_.getResult();

        PackagePlayManager.getInsance().setAppId(result.getPackagePlayAppId());
        ppInitialized_ = true;

        final String serverHost = result.getPackagePlayServerHost();
        if (!TextUtils.isEmpty(serverHost)) {
            PackagePlayManager.getInsance().setServerHost(serverHost);
        }

        final String serverPort = result.getPackagePlayServerPort();
        if (!TextUtils.isEmpty(serverPort)) {
            // A port that is not a decimal integer, e.g. "80a", only prints a stack trace;
            // initialization still counts as done, just without a port override.
            try {
                int port = Integer.parseInt(serverPort);
                PackagePlayManager.getInsance().setServerPort(port);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the frame was actually handed to recognize; false means the manager
     * is not yet initialized or an earlier frame is still being recognized, and the caller must
     * treat this frame as dropped.
     */
    public boolean postContentsSearch(byte[] data, Camera camera) {
        logger_.log("postContentsSearch", "isBusy: " + busy_ + ", initialized: " + ppInitialized_);

        boolean isPosted = false;

        // PackagePlay が初期化済み、かつ、画像認識中以外の場合、解析結果を取得する
        if (ppInitialized_ && busy_ == false) {
            isPosted = true;
            // Raised before calling recognize, so the flag is already up when a callback later
            // clears it.
            busy_ = true;
            PackagePlayManager.getInsance().recognize(data, camera, ppCallback_);
        }

        return isPosted;
    }

    private RecognizeCallbackWrapper ppCallback_ = new RecognizeCallbackWrapper() {
        
        @Override
        public void onSuccess(ContentResultWrapper result) {
            logger_.log("PPCallBack#onSuccess", "result.count: " + ((result != null) ? result.getCount() : "null"));

            // Cleared before notifying, so observers reacting to the messages below can already
            // post the next frame.
            busy_ = false;

            if (result == null || result.isEmpty()) {
//                未识别成功
                setChanged();
                notifyObservers(Message.obtain(getHandler(), R.id.msg_no_item));
                return;
            }

            // A non-empty result can still filter down to nothing, e.g. three entries that all
            // lack a thumbnail URL, and that case is reported as no match just like an empty
            // result.
            PPContentItem[] contentList = convertPPContentList(result);
            if (contentList.length == 0) {
                setChanged();
                notifyObservers(Message.obtain(getHandler(), R.id.msg_no_item));
            } else {
                setPPContent(contentList);
            }
        }
        
        @Override
        public void onError(int HTTPStatus, Exception e) {
            logger_.log("PPCallBack#onError HTTPStatus: " + HTTPStatus + ", Exception: " + e);
            busy_ = false;

            setChanged();
            // A status of 0 maps to the network-error message; any other status, e.g. 500, maps to
            // the generic error message.
            if(HTTPStatus == 0) {
                notifyObservers(Message.obtain(getHandler(), R.id.msg_error_network));
            } else {
                notifyObservers(Message.obtain(getHandler(), R.id.msg_error));
            }
        }
        
        @Override
        public void onCancel() {
            logger_.log("PPCallBack#onCancel");

            busy_ = false;

            setChanged();
            notifyObservers(Message.obtain(getHandler(), R.id.msg_cancel));
        }
        
        @Override
        public void onEndOfService() {
            logger_.log("PPCallBack#onEndOfService");

            busy_ = false;

            setChanged();
            notifyObservers(Message.obtain(getHandler(), R.id.msg_end_of_service));
        }
    };


    /**
     * Converts each index from 0 to getCount()-1 and keeps only items that convert and have a
     * non-empty getSchemas() array; e.g. a count of 3 where index 1 has no title yields a
     * two-element array. Never returns null.
     */
    public PPContentItem[] convertPPContentList(ContentResultWrapper contentResult) {
        ArrayList<PPContentItem> items = new ArrayList<PPContentItem>();

        for (int i = 0; i < contentResult.getCount(); i++) {
            final PPContentItem contentItem = convertPPContent(contentResult, i);
            if (contentItem != null && contentItem.getSchemas().length > 0) {
                items.add(contentItem);
            }
        }

        return items.toArray(new PPContentItem[0]);
    }

    /**
     * Returns null when the title or the medium-density thumbnail URL is empty; otherwise it
     * collects, in field order, the fields that have a non-empty URL and a type id known to
     * ChirashiScanMarkerInfoUtil.
     */
    public PPContentItem convertPPContent(ContentResultWrapper contentInfo, int contentIndex) {
        final String title = contentInfo.getTitle(contentIndex);

        final String thumbnailUrl = contentInfo.getThumbnailUrl(contentIndex,
                ContentResultWrapper.Density.MEDIUM.getValue());
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(thumbnailUrl)) {
            return null;
        }

        ArrayList<PPMarkerItem> markerItems = new ArrayList<PPMarkerItem>();
        ArrayList<ContentResultWrapper.Field> markerInfo = contentInfo.getType(contentIndex);
        for (ContentResultWrapper.Field m : markerInfo) {
            // A missing field name becomes an empty string, so every marker gets a non-null title.
            String title_ = contentInfo.getFromFieldName(contentIndex, m) == null ? "" : contentInfo.getFromFieldName(contentIndex, m);
            String url = contentInfo.getFromField(contentIndex, m);
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            int type = m.getValue();
            if (ChirashiScanMarkerInfoUtil.getMarkerTypeByTypeId(type) == null) {
                continue;
            }
            markerItems.add(new PPMarkerItem(type, url, title_));

            // Example: with five fields where the second has an empty URL, the first, third and
            // fourth are kept and the loop breaks before reaching the fifth.
            if (markerItems.size() >= MAX_MARKER_COUNT) {
                break;
            }
        }

//        chirashi 先写做0
        return new PPContentItem(0, title,
                thumbnailUrl,
                contentInfo.getPubCode(contentIndex),
                contentInfo.getColorCode(contentIndex),
                markerItems.toArray(new PPMarkerItem[0])
                );
    }

    @Override
    public boolean isBusy() {
        return busy_;
    }

    public PPContentItem[] getPPContent() {
        return ppContent_;
    }

    /**
     * Null or empty arrays are ignored without any notification, so observers only see msg_item
     * together with a non-empty array, which getPPContent then returns.
     */
    public void setPPContent(PPContentItem[] ppContent) {
        if (ppContent != null && ppContent.length != 0) {
            this.ppContent_ = ppContent;
            setChanged();
            notifyObservers(Message.obtain(getHandler(), R.id.msg_item, ppContent));
        }
    }
}
