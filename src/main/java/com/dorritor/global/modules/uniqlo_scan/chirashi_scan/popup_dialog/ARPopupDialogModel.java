/*
 * Loads what the AR popup needs for one content item and reports through PopupModelListener when
 * an ARCameraDialogFsm decides it is ready. start or restart runs the machine. Its checkParams
 * action requests product info (price, review count, review average) when the item has both pub
 * and colour codes, and fetches the thumbnail in every case. Two observers turn the product-info
 * and image results into machine events. A 10-second timer posted on the model's handler sends
 * timeout. The busy flag blocks overlapping starts until onReady or clear resets it.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.fsm.ARCameraDialogAction;
import com.dorritor.global.fsm.gen.ARCameraDialogFsm;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.GetItemInfoByProductId;
import com.dorritor.global.models.gen.PPContentItem;
import com.dorritor.global.models.global.GetItemInfoByProductIDModel;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanMarkerInfoUtil;

import java.io.File;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class ARPopupDialogModel extends ModelBase {
    private final static String TAG = "ARPopupDialogModel";
    private final DebugLogger logger_ = new DebugLogger(ARPopupDialogModel.class, TAG);
    /**
     * Ten seconds, converted to 10000 ms in setTimer.
     */
    private static final long DEFAULT_TIME_OUT_IN_SECONTS = 10;

    public enum  PopupAt {
        SCAN, CONTENT_SELECT,
    }

    private ARCameraDialogFsm fsm_;

    private PopupModelListener listener_;

    private GetItemInfoByProductIDModel productItemInfoModel_;
    private ImageManager imageManager_;

    private PopupAt popupAt_;

    private PPContentItem contentItem_;
    private Drawable thumbnail_;
    private String price_;
    private long  reviewCount_;
    private String reviewAvg_;

    /**
     * Reacts only to R.id.msg_item messages; it stores the product result's fields before sending
     * the machine events, so readers see them once the machine reports ready.
     */
    private  Observer productItemInfoModelObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;
            if (msg.what == R.id.msg_item) {
                logger_.log("productItemInfoModelObserver#update()");
                GetItemInfoByProductId itemByProductId = productItemInfoModel_.getResult();

                price_       = itemByProductId.getPrice();
                reviewCount_ = itemByProductId.getReviewCount();
                reviewAvg_   = itemByProductId.getReviewAverage();

                fsm_.receiveItemInfo();
                fsm_.receiveApi(false, true);
            }
        }
    };

    private Observer imageManagerObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;

            // A R.id.image_uniqlo_scan drawable message supplies the thumbnail and sends the same
            // two events as the cached path in downloadThumbnail.
            if (msg.what == R.id.msg_drawable && msg.arg1 == R.id.image_uniqlo_scan) {
                logger_.log("imageManagerObserver#update()");

                thumbnail_ = (Drawable) msg.obj;

                fsm_.receiveImage();
                fsm_.receiveApi(true, false);
            }
            // Drawables tagged R.id.image_start, the tag that getPicImageByMarkerType registers,
            // are only logged.
            if (msg.what == R.id.msg_drawable && msg.arg1 == R.id.image_start) {
                Log.d(TAG, "[pic downloaded] id:" + msg.arg2);
            }
        }
    };


    public ARPopupDialogModel(GetItemInfoByProductIDModel getItemInfoByProductIDModel, ImageManager imageManager) {
        productItemInfoModel_ = getItemInfoByProductIDModel;
        imageManager_ = imageManager;

        // The machine is created and put in its start state before the observers are added, so no
        // event reaches it uninitialised.
        fsm_ = new ARCameraDialogFsm(createFsmActionImpl());
        fsm_.setDebugFlag(false);
        fsm_.enterStartState();

        getItemInfoByProductIDModel.addObserver(productItemInfoModelObserver_);
        imageManager.addObserver(imageManagerObserver_);
    }

    /**
     * Resets popupAt_, so a later restart with any position only drops busy again until start is
     * called.
     */
    public void clear() {
        popupAt_ = null;
        setBusy(false);
        fsm_.destroy();
    }

    /**
     * A call while busy is ignored entirely, including its content item and position.
     */
    public void start(PPContentItem contentItem, PopupAt popupAt) {
        logger_.log("start", "contentItem: " + contentItem + ", popup at: " + popupAt.name());
        if (!isBusy()) {
            setBusy(true);
            this.popupAt_ = popupAt;
            this.contentItem_ = contentItem;
            fsm_.start();
        }
    }

    /**
     * busy is set and then reset when the position differs, so a mismatched restart leaves the
     * model idle.
     */
    public void restart(PopupAt popupAt) {
        logger_.log("restart", "popup at: " + popupAt.name());
        if (!isBusy()) {
            setBusy(true);
            if (popupAt_ == popupAt) {
                fsm_.restart();
            } else {
                setBusy(false);
            }
        }
    }

    /**
     *　在GDS API在後台查对应id的相关商品信息, 商品的详细信息
     */
    public void requestGdsItem() {
        logger_.log("requestGdsItem");
        try {
            // Request failures are only printed; no machine event is sent for them.
            productItemInfoModel_.startRequest(contentItem_.getPubCode(), contentItem_.getColorCode());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * get thumbnail for the dialog.
     */
    public void downloadThumbnail() {
        logger_.log("downloadThumbnail");
        UniqloScanModel uniqloScanModel = (UniqloScanModel) ModelStore.get(ModelKey.UNIQLO_SCAN);
        ImageManager.ImageDescriptor imageDescriptor = uniqloScanModel.getImage(contentItem_.getThumbnailUrl());
        // A drawable that is already available fires the machine events at once. Otherwise a
        // download starts and the events wait for imageManagerObserver_.
        thumbnail_ = imageDescriptor.getDrawable();
        if (thumbnail_ != null) {
            fsm_.receiveImage();
            fsm_.receiveApi(true, false);
        } else {
            imageDescriptor.startDownload();
        }
    }


    /**
     * Uses the external files directory when one exists, otherwise a private app directory. The
     * file name is the prefix, a dash and the SHA-1 of the URL, so each URL maps to one file.
     */
    private File getCachePath(String url, String prefix) {
        Context con = getManager().getApplicationContext();
        File dir = con.getExternalFilesDir(prefix);
        if (dir == null) {
            dir = con.getDir(prefix, Context.MODE_PRIVATE);
        }
        dir.mkdirs();

        return new File(dir, prefix + "-" + DigestUtil.sha1(url));
    }

    protected ARCameraDialogActionImpl createFsmActionImpl() {
        return new ARCameraDialogActionImpl();
    }

    /*
          FSM Action Implement Class
     */
    protected class ARCameraDialogActionImpl implements ARCameraDialogAction {

        @Override
        public void setTimer() {
            // Runs timeoutHandler_ on the model's handler after the timeout; clearTimer removes
            // that same Runnable.
            getHandler().postDelayed(timeoutHandler_, TimeUnit.SECONDS.toMillis(DEFAULT_TIME_OUT_IN_SECONTS));
        }

        @Override
        public void clearTimer() {
            getHandler().removeCallbacks(timeoutHandler_);
        }

        private final Runnable timeoutHandler_ = new Runnable() {
            @Override
            public void run() {
                fsm_.timeout();
            }
        };


        @Override
        public void onReady() {
            // busy is cleared before the listener runs, so the listener may start a new request.
            setBusy(false);
            if (listener_ != null) {
                listener_.onReady();
            }
        }

        @Override
        public void checkParams() {
            // A missing pub or colour code skips the product request, and only the thumbnail is
            // fetched.
            if (TextUtils.isEmpty(contentItem_.getPubCode()) || TextUtils.isEmpty(contentItem_.getColorCode())) {
                fsm_.failParamsCheck();
                downloadThumbnail();
            } else {
                fsm_.passParamsCheck();
                requestGdsItem();
                downloadThumbnail();
            }
        }
    }

    public ImageManager.ImageDescriptor getPicImageByMarkerType(ChirashiScanMarkerInfoUtil.markerType type) {
        String picUrlPath = ChirashiScanMarkerInfoUtil.getImageUrlByMarkerType(type);
        // Returns null for a null or empty URL; callers must handle it.
        if (picUrlPath != null && 0 != picUrlPath.length() ) {
            File cachePath = getCachePath(picUrlPath, "chirashi_scan_pic");
            return imageManager_.getOrCreate(picUrlPath, cachePath, R.id.image_start, type.getId());
        }

        return null;
    }

    public PPContentItem getContentItem() {
        return contentItem_;
    }

    public void setContentItem(PPContentItem contentItem) {
        this.contentItem_ = contentItem;
    }

    public Drawable getThumbnail() {
        return thumbnail_;
    }

    public void setThumbnail(Drawable thumbnail) {
        this.thumbnail_ = thumbnail;
    }

    public String getPrice() {
        return price_;
    }

    public void setPrice(String price) {
        this.price_ = price;
    }

    public long getReviewCount() {
        return reviewCount_;
    }

    public void setReviewCount(long reviewCount) {
        this.reviewCount_ = reviewCount;
    }

    public String getReviewAvg() {
        return reviewAvg_;
    }

    public void setReviewAvg(String reviewAvg) {
        this.reviewAvg_ = reviewAvg;
    }

    public void setModelListener(PopupModelListener listener) {
        listener_ = listener;
    }

    public interface PopupModelListener {
        void onReady();
    }
}
