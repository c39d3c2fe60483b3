/*
 * Connects the popup model to the dialog fragment. requestPopup or onStart drives the model's
 * state machine. When the model reports ready through PopupModelListenerImpl, showPopup copies the
 * model's price, review, thumbnail and marker images into a new ARPopupDialogFragment and shows it
 * through the fragment helper. The fragment's cancel and dismiss callbacks are forwarded to the
 * optional DialogListener, and a cancel also clears the model.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog;

import android.graphics.drawable.Drawable;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.PPContentItem;
import com.dorritor.global.models.gen.PPMarkerItem;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanMarkerInfoUtil;

public class ARPopupDialogController {
    private static final String TAG = "ARPopupDialogController";
    private final DebugLogger logger_ = new DebugLogger(ARPopupDialogController.class, TAG);

    private final ARPopupDialogModel model_;
    private DialogListener listener_;
    private final DialogFragmentHelper dialogFragmentHelper_;
    private final ModelManager modelManager_;


    public ARPopupDialogController( ARPopupDialogModel model,
                                    ModelManager modelManager_,
                                    DialogFragmentHelper dialogFragmentHelper) {
        model_ = model;
        dialogFragmentHelper_ = dialogFragmentHelper;
        // Registered here so that the model's readiness always reaches showPopup, even before any
        // DialogListener is set.
        model_.setModelListener(new PopupModelListenerImpl());
        this.modelManager_ = modelManager_;
    }

    /**
     * Re-runs the state machine only when the model is idle and popupAt matches the last started
     * position.
     */
    public void onStart(ARPopupDialogModel.PopupAt popupAt) {
        model_.restart(popupAt);
    }

    /**
     * Ignored while the model is busy with an earlier request.
     */
    public void requestPopup(ARPopupDialogModel.PopupAt popupAt, PPContentItem contentItem) {
        model_.start(contentItem, popupAt);
    }

    public void showPopup() {
        logger_.log("showPopup");

        final PPContentItem contentItem = model_.getContentItem();
        final PPMarkerItem[] markerItems = contentItem.getSchemas();
        ARPopupDialogFragment popup = ARPopupDialogFragment.newInstance(FragmentFactory.getInstance(), contentItem);
        popup.setPrice(model_.getPrice());
        float rate = 0;
        // A null or malformed review average makes parseFloat throw, which leaves the rate at 0.
        try {
            rate = Float.parseFloat(model_.getReviewAvg());
        } catch (Exception e) {
        }
        popup.setRate(rate);
        long reviewCount = model_.getReviewCount();
        // With no reviews the fragment receives an empty string, and it then leaves the review
        // text unset.
        if (reviewCount > 0) {
            popup.setReview(modelManager_.getApplicationContext().getString(R.string.uniqlo_scan_chirashi_scan_popup_review, reviewCount));
        } else {
            popup.setReview("");
        }
        popup.setGoodsImage(model_.getThumbnail());
        final Drawable[] picDrawable = new Drawable[markerItems.length];
        final String[] picString    = new String[markerItems.length];
        // A slot keeps a null drawable when the marker type has no image URL or its image is not
        // loaded yet.
        for (int i = 0; i < markerItems.length; i++) {
            ChirashiScanMarkerInfoUtil.markerType type = ChirashiScanMarkerInfoUtil.getMarkerTypeByTypeId(markerItems[i].getType());
            ImageManager.ImageDescriptor imageDescriptor = model_.getPicImageByMarkerType(type);
            if (imageDescriptor != null && imageDescriptor.getDrawable() != null) {
                picDrawable[i] = imageDescriptor.getDrawable();
            }
            String markerText = ChirashiScanMarkerInfoUtil.getNameByMarkerType(type);
            // Labels are cut to at most 7 characters; a 10-character name keeps its first 7, and a
            // shorter one is kept whole.
            picString[i] = markerText.substring(0, Math.min(7, markerText.length()));
        }
        popup.setThreePicStringAndDrawable(picString, picDrawable);

        popup.setDialogLister(new ARPopupDialogFragment.DialogListener() {
            @Override
            public void onDismiss() {
                logger_.log("DialogListener#onDismiss");
                if (listener_ != null) {
                    listener_.onDismiss();
                }
            }

            @Override
            public void onCancel() {
                logger_.log("DialogListener#onCancel");
                // The model is cleared before the listener is told, so a listener that calls
                // requestPopup finds the model idle.
                model_.clear();
                if (listener_ != null) {
                    listener_.onCancel();
                }
            }
        });

        dialogFragmentHelper_.show(popup);
    }

    public interface DialogListener {
        void onReady();
        void onCancel();
        void onDismiss();
    }

    /**
     * The popup is shown before the listener's onReady runs.
     */
    public class PopupModelListenerImpl implements ARPopupDialogModel.PopupModelListener {

        @Override
        public void onReady() {
            showPopup();
            if (listener_ != null) {
                listener_.onReady();
            }
        }
    }

    public DialogListener getDialogListener() {
        return listener_;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener_ = listener;
    }
}
