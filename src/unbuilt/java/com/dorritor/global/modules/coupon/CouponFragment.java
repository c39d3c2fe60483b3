/*
 * Shows the coupon list held by the shared CouponModel in a CustomScrollView and handles each
 * row's buttons. The inner adapter builds the rows and records which view shows which coupon
 * delivery event, so that images arriving from ImageManager land in the right row. Observers on
 * the model and the image manager are attached in onResume and removed in onPause, so reloads and
 * image updates apply only while the fragment is resumed. onResume also asks the model to fetch
 * coupons, and onStop marks new coupons as seen and clears the badge.
 */
package com.dorritor.global.modules.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.UQDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.CouponItem;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.CustomScrollView;

import java.util.Observable;
import java.util.Observer;
import java.util.HashMap;

public class CouponFragment extends UQFragment {

    protected static final String TAG = "CouponFragment";

    /**
     * Maps a coupon delivery event id to the row view currently showing it; filled in getView and
     * cleared in onDestroyView.
     */
    private final HashMap<Long, CouponItemLayout> couponIdToViewMap_ = new HashMap<Long, CouponItemLayout>();
    private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, CouponFragment.class);

    private CouponListAdapter adapter_ = null;
    private CustomScrollView scrollView_;
    private View noItemsView_;

    final Observer couponModelObserver_ = new Observer() {

        @SuppressWarnings("deprecation")
        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;
            // msg_item means the model's items changed, so the empty-state view and the adapter
            // are refreshed.
            if (msg.what == R.id.msg_item) {
                reloadItems();

            } else if (msg.what == R.id.msg_busy) {
                resetActivityIndicator();
            }
        }
    };

    final Observer imageManagerObserver_ = new Observer() {
        @SuppressWarnings("deprecation")
        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;
            // Only drawables tagged as coupon images are handled; the coupon is identified from
            // the message, and the image is dropped if no visible row maps to that id.
            if (msg.what == R.id.msg_drawable && msg.arg1 == R.id.image_coupon) {
                Drawable mainImageDrawable = (Drawable) msg.obj;
                long couponId = CouponModel.getCouponDeliverEventId(msg);
                CouponItemLayout couponView = couponIdToViewMap_.get(couponId);
                if (couponView != null)
                    couponView.setMainImageDrawable(mainImageDrawable);
            }
        }
    };

    /**
     * Shared by every row; each callback reads the coupon from the row view that raised it.
     */
    private CouponItemLayout.CouponItemEventListener listener_ = new CouponItemLayout.CouponItemEventListener() {

        @Override
        public void onUseCouponButtonClicked(CouponItemLayout view) {

            final CouponItem item = view.getSourceStruct();
            String title = view.getDialogButtonTextYes();

            AlertDialog.Builder ab = new AlertDialog.Builder(view.getContext());
            String format = view.getDialogText();
            // The row's dialog text is a format string that receives the yes-button title first
            // and the coupon's active time second.
            ab.setMessage(String.format(format, title, item.getActiveTime()));
            ab.setPositiveButton(title, new DialogInterface.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FragmentFactory factory = FragmentFactory.getInstance();
                    UsedCouponFragment fragment = UsedCouponFragment.newInstance(factory, item);
                    // Confirming opens the used-coupon screen in the parent navigation and logs
                    // the delivery event id.
                    getParentNavigationFragment().pushFragmentView(fragment, 2);
                    // analytics 独自フォーマット
                    AnalyticsManager.ALOG("/coupon/user/", AnalyticsParams.create().add("id",item.getCouponDeliverEventId()));
                }
            });
            ab.setNegativeButton(view.getDialogButtonTextNo(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // nothing
                }
            });
            // The dialog can be dismissed by touching outside it; the negative button does nothing
            // beyond closing.
            final AlertDialog dialog = ab.create();
            dialog.setCanceledOnTouchOutside(true);
            StoryManager.getInstance().openDialog(dialog);
        }

        @Override
        public void onShareButtonClicked(CouponItemLayout view) {
            final CouponItem item = view.getSourceStruct();
            // The share dialog is built for this coupon and shown through the fragment's dialog
            // helper.
            final CouponTwitterFacebookDialogFragment f = CouponTwitterFacebookDialogFragment.newInstance(FragmentFactory
                    .getInstance(), item);
            dialogFragmentHelper_.show(f);
        }

        @Override
        public void onListStoresButtonClicked(CouponItemLayout view) {
            FragmentFactory factory = FragmentFactory.getInstance();
            // Shows a simple dialog titled by the row with the coupon's available-store text as
            // its body.
            UQDialogFragment f = UQDialogFragment.newInstance(factory, view.getCouponAvailableStoresTitle(), view
                    .getSourceStruct().getAvailableStore());
            dialogFragmentHelper_.show(f);
        }

        @Override
        public void onShowNoticeButtonClicked(CouponItemLayout view) {

            FragmentFactory factory = FragmentFactory.getInstance();
            UQDialogFragment f = UQDialogFragment.newInstance(factory, view.getCouponMoreTitle(), view.getSourceStruct()
                    .getMore());
            dialogFragmentHelper_.show(f);

        }

        @SuppressWarnings("deprecation")
        @Override
        public void onExtraButtonClicked(CouponItemLayout view, LinkData linkData) {
            // Opens the linked window, then logs the delivery event id together with a scheme
            // string built from the link's web view title and link schema.
            StoryManager.getInstance().openPushWindow(linkData);
            // analyticsの追加
            CouponItem item = view.getSourceStruct();
            AnalyticsManager.ALOGS("/coupon/", AnalyticsParams.create().add("id", item.getCouponDeliverEventId())
                    , GlobalConfig.APP_SCHEMA_WebSchema(linkData.getWebViewTitle(), linkData.getLinkSchema()));
        }
    };

    /**
     * Creates the fragment through the factory with an empty argument bundle.
     */
    public static CouponFragment newInstance(FragmentFactory factory) {
        Bundle bundle = new Bundle();
        return (CouponFragment) factory.createFragment(CouponFragment.class, bundle);
    }

    /**
     * Both models are looked up once when the fragment object is constructed and are kept for its
     * lifetime.
     */
    private final CouponModel model_ = (CouponModel) ModelManager.getInstance().get(ModelKey.COUPON);
    private final ImageManager imageManager_ = (ImageManager) ModelManager.getInstance().get(ModelKey.IMAGE_MANAGER);

    @Override
    protected void writeActionLog() {
        super.writeActionLog();
        // analytics
        CouponModel couponModel = (CouponModel) ModelManager.getInstance().get(ModelKey.COUPON);
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a bracketed, comma-separated list of coupon ids for the analytics log: ids 3 and
        // 7 give "[3,7]", and an empty list gives "[]".
        for (CouponItem item : couponModel.getItems()) {
            // A comma is added only before the second and later ids, so the list never starts with
            // a separator.
            if (stringBuilder.toString().length() > 0)
                stringBuilder.append(",");
            stringBuilder.append(item.getCouponId());
        }
        String couponListStr = "[" + stringBuilder.toString() + "]";
        AnalyticsManager.ALOG("/coupon/", AnalyticsParams.create().add("id", couponListStr), getTransitionContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate layout
        View view = inflater.inflate(CouponModule.ResourceConfig.view_coupon, container, false);
        // Kept so that reloadItems can toggle it between visible and gone as the item count
        // changes.
        noItemsView_ = view.findViewById(R.id.no_items);
        // setup list view
        adapter_ = new CouponListAdapter(inflater);
        scrollView_ = (CustomScrollView) view.findViewById(R.id.scroll_view);
        scrollView_.setAdapter(adapter_);

        // The navigation title is read from the inflated root view's tag.
        setNavigationTitle((String) view.getTag());


        // Makes this fragment's parent the current navigation, so later navigation calls target
        // it.
        UQFragmentManager.getInstance().setCurrentNavigation(getParentNavigationFragment());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes immediately so changes made while the fragment was paused show before any
        // observer message arrives.
        reloadItems();
        model_.addObserver(couponModelObserver_);
        imageManager_.addObserver(imageManagerObserver_);
        // クーポン取得
        try {
            // The request's failures are only printed; the fragment stays up and shows whatever
            // items the model already holds.
            model_.startRequest();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Detaches both observers so that no updates reach views while the fragment is not
        // resumed.
        imageManager_.deleteObserver(imageManagerObserver_);
        model_.deleteObserver(couponModelObserver_);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases the views and the adapter and empties the id-to-view map, so that late image
        // messages find no row.
        noItemsView_ = null;
        couponIdToViewMap_.clear();
        adapter_.notifyDataSetInvalidated();
        adapter_ = null;
        scrollView_.setAdapter(null);
        scrollView_.setScrollContainer(false);
        scrollView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // 新着クーポンを既読にし、バッジを消す
        model_.asyncUpdateNewCouponSeen();
        model_.getBadgeChecker().clearBadgeState();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void reloadItems() {
        // Shows the no-items view exactly when the model holds zero coupons; the adapter is
        // refreshed only while a view exists.
        noItemsView_.setVisibility(model_.getItems().size() == 0 ? View.VISIBLE : View.GONE);
        if (adapter_ != null)
            adapter_.notifyDataSetChanged();
    }

    /**
     * Reads straight from the model's current item list on each call, so the count, items and ids
     * always reflect the model.
     */
    private class CouponListAdapter extends BaseAdapter {
        private final LayoutInflater infrator_;

        public CouponListAdapter(LayoutInflater infrator) {
            infrator_ = infrator;
        }

        @Override
        public int getCount() {
            return model_.getItems().size();
        }

        @Override
        public Object getItem(int position) {
            return model_.getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from the coupon id, while the image map is keyed by the delivery event
            // id.
            return model_.getItems().get(position).getCouponId();
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parentView) {
            // Recycled rows are reused as is; a new row is inflated only when there is none to
            // reuse.
            if (convertView == null)
                convertView = infrator_.inflate(CouponModule.ResourceConfig.coupon_item_layout, null);
            CouponItem item = (CouponItem) getItem(position);
            if (item != null) {
                CouponItemLayout couponItemLayout = (CouponItemLayout) convertView;
                couponItemLayout.setSourceStruct(item);
                couponItemLayout.setCouponItemEventListener(listener_);
                // A cached drawable is shown at once; otherwise a download starts and the image
                // arrives later through imageManagerObserver_.
                ImageManager.ImageDescriptor desc = model_.getImageDesc(item);
                Drawable drawable = desc.getDrawable();
                if (drawable != null) {
                    couponItemLayout.setMainImageDrawable(drawable);
                } else {
                    desc.startDownload();
                }
                // A recycled view may still be mapped to the coupon it showed before; removing
                // that entry first keeps late images for that coupon from overwriting this row.
                couponIdToViewMap_.values().remove(couponItemLayout);
                couponIdToViewMap_.put(item.getCouponDeliverEventId(), couponItemLayout);
            }
            return convertView;
        }
    }

    @SuppressWarnings("deprecation")
    private void resetActivityIndicator() {
    }

}
