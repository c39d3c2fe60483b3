/*
 * Keeps the badge state of every registered image link view in step with its badge checker. Views
 * are held in a weak map together with their layout items. configureView looks up the icon item's
 * badge type, attaches the matching checker and copies its state onto the view. The activity
 * plug-in ties this to the lifecycle: onStart subscribes to icon info changes and badge signals
 * and reconfigures all views, and onStop unsubscribes and clears the refresh table. Between those
 * calls each badge type has refreshBadgeState called at most once.
 */
package com.dorritor.global.modules.common.image_link;

import android.os.Message;
import android.text.TextUtils;

import com.dorritor.global.R;
import com.dorritor.global.activities.SimpleActivityPlugIn;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeCheckerFactory;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.badges.BadgeStateSignalInterface;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.IconItem;
import com.dorritor.global.models.gen.LayoutItem;
import com.dorritor.global.models.global.GetIconInfoModel;

import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;

public class ImageLinkTileController {
    
   private static final String TAG = ImageLinkTileController.class.getSimpleName();
    
    private final GetIconInfoModel iconInfoModel_;
    /**
     * Weak keys let views that are no longer referenced drop out without explicit removal; each
     * value is the layout item the view was last registered with.
     */
    private final WeakHashMap<ImageLinkTileView, LayoutItem> imageLinkTileViews_;
    private final BadgeCheckerFactory badgeCheckerFactory_;
    private final BadgeStateSignalControlCenter badgeStateSignalControlCenter_;
    // onStart 以降に既にリフレッシュしたバッジタイプ
    private final Set<String> refreshTable_;

    public ImageLinkTileController(BadgeCheckerFactory badgeCheckerFactory, BadgeStateSignalControlCenter badgeStateSignalControlCenter) {
        iconInfoModel_ = (GetIconInfoModel) ModelStore.get(ModelKey.GET_ICON_INFO);
        imageLinkTileViews_ = new WeakHashMap<ImageLinkTileView, LayoutItem>();
        refreshTable_ = new HashSet<String>();
        badgeCheckerFactory_ = badgeCheckerFactory;
        badgeStateSignalControlCenter_ = badgeStateSignalControlCenter;
    }
    
    public SimpleActivityPlugIn getActivityPlugIn() {
        return activityPlugIn_;
    }
    
    /**
     * Called on every tile bind; a view reused for another item is re-keyed to the new layout item
     * before it is configured.
     */
    public void registerView(final ImageLinkTileView imageLinkTileView, final LayoutItem layoutItem) {
        imageLinkTileViews_.put(imageLinkTileView, layoutItem);
        configureView(imageLinkTileView, layoutItem);
    }
    
    private void configureView(ImageLinkTileView imageLinkTileView, LayoutItem layoutItem) {
        IconItem iconItem = iconInfoModel_.getIconItem(layoutItem.getContentsType());
        // Unknown icons and empty badge types leave the view's badge checker and state untouched.
        if (iconItem != null) {
            final String badgeType = iconItem.getBadgeType();
            if (! TextUtils.isEmpty(badgeType)) {
                BadgeChecker badgeChecker = badgeCheckerFactory_.query(badgeType);
                // The checker is set even when the factory returns null, which replaces any
                // checker a reused view had from an earlier item.
                imageLinkTileView.setBadgeChecker(badgeChecker);
                if (badgeChecker != null) {
                    boolean badgeState = badgeChecker.getBadgeState();
                    imageLinkTileView.setBadgeState(badgeState);
                    // Only the first view of a given badge type triggers a refresh; later views
                    // with that type only read the current state.
                    if (! refreshTable_.contains(badgeType)) {
                        refreshTable_.add(badgeType);
                        badgeChecker.refreshBadgeState();
                    }
                }
            }
        }
    }
    
    private void configureViews() {
        for (Map.Entry<ImageLinkTileView, LayoutItem> entry : imageLinkTileViews_.entrySet()) {
            configureView(entry.getKey(), entry.getValue());
        }
    }
    
    private final Observer iconInfoObserver_ = new Observer() {
        
        @Override
        public void update(Observable observable, Object data) {
            // A msg_item message makes every registered view reconfigure; all other messages are
            // ignored.
            if (data instanceof Message) {
                Message message = (Message)data;
                switch (message.what) {
                case R.id.msg_item :
                    configureViews();
                    break;
                }
            }
        }
    };
    
    /**
     * Each view's own checker decides whether a signal concerns it, and views without a checker
     * are skipped.
     */
    private final BadgeStateSignalInterface badgeStateSignalResponder_ = new BadgeStateSignalInterface() {
        
        @Override
        public void onBadgeStateChanged(PayloadType signalPayload) {
            for (Map.Entry<ImageLinkTileView, LayoutItem> entry : imageLinkTileViews_.entrySet()) {
                BadgeChecker badgeChecker = entry.getKey().getBadgeChecker();
                if (badgeChecker != null) {
                    if (badgeChecker.shouldReceiveBadgeStateChangedSignal(signalPayload)) {
                        configureView(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    };
    
    /**
     * Handed out through getActivityPlugIn; the observer and signal subscriptions exist only
     * between onStart and onStop.
     */
    private final SimpleActivityPlugIn activityPlugIn_ = new SimpleActivityPlugIn() {
        
        @Override
        public void onStart() {
            super.onStart();
            iconInfoModel_.addObserver(iconInfoObserver_);
            badgeStateSignalControlCenter_.connect(badgeStateSignalResponder_);
            // Reconfiguring after subscribing picks up any badge changes made while the activity
            // was stopped.
            configureViews();
        }
        
        @Override
        public void onStop() {
            badgeStateSignalControlCenter_.disconnect(badgeStateSignalResponder_);
            iconInfoModel_.deleteObserver(iconInfoObserver_);
            refreshTable_.clear();
            super.onStop();
        }
    };
}
