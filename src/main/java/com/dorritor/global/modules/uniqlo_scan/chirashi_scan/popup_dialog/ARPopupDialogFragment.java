/*
 * Shows the popup as a full-screen, transparent, title-less dialog. The caller must set price,
 * rate, review, goods image and marker pictures through the setters before the dialog is created,
 * because onCreateDialog reads them only once. The content item comes from the fragment arguments.
 * Tapping the background or the close button cancels and dismisses the popup. Tapping a picture
 * slot opens that marker's link, logs it, updates the scan cache and dismisses.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog;

import android.app.Dialog;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.gen.PPContentItem;
import com.dorritor.global.models.gen.PPMarkerItem;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanMarkerInfoUtil;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.ScalableLayout;

import java.util.Arrays;

public class ARPopupDialogFragment extends DialogFragment implements OnDismissListener {
    protected interface DialogListener {
        void onDismiss();
        void onCancel();
    }

    /**
     * Slot ids in left, centre, right order; a slot's position here is the index of the marker it
     * shows.
     */
    private static Integer[]  threePicIds_  = { R.id.chirashi_scan_popup_goods_pic_left,
                                                R.id.chirashi_scan_popup_goods_pic_center,
                                                R.id.chirashi_scan_popup_goods_pic_right };
    /**
     * Static, so one array serves every instance of this fragment; each
     * setThreePicStringAndDrawable call overwrites its slots.
     */
    private static Drawable[] threePicDrawable_ = { null, null, null };
    private         String[]  threePicString_   = { null, null, null };
    private float  rate_;
    private String price_   = null;
    private String review_  = null;
    private Drawable goodsImage_;
    private DialogListener  dialogListener_;
    private Dialog dialog_;

    /**
     * The content item is stored under "armarker_item" and read back in onCreateDialog under the
     * same key.
     */
    public static ARPopupDialogFragment newInstance(FragmentFactory factory, PPContentItem contentItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("armarker_item", contentItem);
        return factory.createFragment(ARPopupDialogFragment.class, bundle);
    }

    /**
     * Shared by the background and the close button; it fires onCancel and then onDismiss before
     * closing the dialog.
     */
    private OnClickListener listener_ = new OnClickListener() {
        public void onClick(View v) {
            if (dialogListener_ != null) {
                dialogListener_.onCancel();
                dialogListener_.onDismiss();
            }
            dialog_.dismiss();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        dialog_ =
                new Dialog(getActivity());
        // requestFeature must run before setContentView, or the window rejects the feature
        // request.
        dialog_
                .getWindow()
                .requestFeature(Window.FEATURE_NO_TITLE);
        dialog_
                .getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog_.setContentView(R.layout.chirashi_scan_dialog_fragment);
        // A transparent window background lets the layout's own background view show and receive
        // taps.
        dialog_.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View bgView = (View)dialog_.findViewById(R.id.dialog_background);
        bgView.setOnClickListener(listener_);
        View closeBtnView = (View)dialog_.findViewById(R.id.btn_close);
        closeBtnView.setOnClickListener(listener_);

        final PPContentItem contentItem = getArguments().getParcelable("armarker_item");
        final PPMarkerItem[] markerItems = contentItem.getSchemas();
        ARPopupDialogView v = (ARPopupDialogView) dialog_.findViewById(R.id.uq_dialog_view);

        // Empty or null price and review are skipped, so the view keeps its layout defaults for
        // them.
        if (goodsImage_ != null) {
            v.setGoodsImageDrawable(goodsImage_);
        }
        v.setGoodsName(contentItem.getTitle());
        v.setRate(rate_);
        if (price_ != null && price_.length() > 0) {
            v.setPrice(price_);
        }
        if (review_ != null && review_.length() > 0) {
            v.setReview(review_);
        }
        // Slots past the marker count are hidden; with two markers, the right slot becomes GONE.
        for (int i = 0; i < threePicIds_.length; i++) {
            ScalableLayout picView = (ScalableLayout) dialog_.findViewById(threePicIds_[i]);
            if (i >= markerItems.length) {
                picView.setVisibility(View.GONE);
            } else {
                ImageView picImageView = (ImageView) picView.findViewById(R.id.chirashi_scan_popup_goods_pic_image);
                if (threePicDrawable_[i] != null) {
                    picImageView.setImageDrawable(threePicDrawable_[i]);
				}
                TextView picTextView = (TextView) picView.findViewById(R.id.chirashi_scan_popup_goods_pic_text);
                if (threePicString_[i] != null && threePicString_[i].length() > 0) {
                    picTextView.setText(threePicString_[i]);
				}
                // Clicks are enabled only on visible slots, so a click's index always falls within
                // markerItems.
                picView.setClickable(true);
                picView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recovers the slot index from the clicked view's id; the view's position
                        // in the layout is not used.
                        int picIndex = Arrays.asList(threePicIds_).indexOf(v.getId());
                        PPMarkerItem marker = markerItems[picIndex];
                        StoryManager.getInstance().openPushWindow(contentItem.getTitle(), marker.getLinkUrl());
                        AnalyticsManager.ALOGS("/ar/", null, GlobalConfig.APP_SCHEMA_WebSchema(contentItem.getTitle(), marker.getLinkUrl()));

                        // Only onDismiss is sent here, so the controller's cancel path, which
                        // clears the model, does not run.
                        if (dialogListener_ != null) {
                            dialogListener_.onDismiss();
						}
                        UniqloScanModel uniqloScanModel = (UniqloScanModel) ModelStore.get(ModelKey.UNIQLO_SCAN);
                        // The cache entry's timestamp is in seconds since the epoch.
                        GetItemInfo getItemInfo = new GetItemInfo(0, "",
                                contentItem.getTitle(), marker.getLinkUrl(), "", "", contentItem.getThumbnailUrl(), System.currentTimeMillis()/1000);
                        String funcName = ChirashiScanMarkerInfoUtil.getNameByMarkerType(ChirashiScanMarkerInfoUtil.getMarkerTypeByTypeId(marker.getType()));
                        uniqloScanModel.asyncUpdateCache(getItemInfo, "ar", funcName);
						dialog_.dismiss();
                    }
                });
            }
        }

        return dialog_;
    }

    /**
     * Copies at most three entries, bounded by the drawables array; strings must be at least as
     * long as drawables.
     */
    public void setThreePicStringAndDrawable(String[] strings, Drawable[] drawables) {
        for (int i = 0; i < threePicDrawable_.length && i < drawables.length; i++) {
            threePicDrawable_[i] = drawables[i];
            threePicString_[i]   = strings[i];
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setRate(float rate) {
        this.rate_ = rate;
    }

    public void setPrice(String price) {
        this.price_ = price;
    }

    public void setReview(String review) {
        this.review_ = review;
    }

    public void setGoodsImage(Drawable goodsImage) {
        this.goodsImage_ = goodsImage;
    }

    public void setDialogLister(DialogListener dialogListener) {
        this.dialogListener_ = dialogListener;
    }
}
