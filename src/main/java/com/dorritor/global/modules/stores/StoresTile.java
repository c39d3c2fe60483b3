/*
 * A layout tile that shows banners as a paging slide show, opens banner links on tap and logs
 * analytics. A state machine turns lifecycle and animation calls into two actions: ready activates
 * or deactivates the model observer that feeds the content supplier, and running starts or stops
 * the automatic page changer. getView inflates the layout once, wires the pager, page indicator
 * and swipe listener to the shared content supplier, and hands the pager to the automatic changer.
 * Each banner page is an ImageView from viewFactory_, whose click and touch listeners route to
 * openModalWindow and to the automatic changer.
 */
package com.dorritor.global.modules.stores;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.PopupMenuFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.BannerData;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.modules.stores.fsm.StoresTileAction;
import com.dorritor.global.modules.stores.fsm.StoresTileAutomaticChanger;
import com.dorritor.global.modules.stores.fsm.StoresTileContentSupplier;
import com.dorritor.global.modules.stores.fsm.StoresTileModelObserver;
import com.dorritor.global.modules.stores.fsm.StoresTileStateMachine;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;
import com.dorritor.global.views.PageIndicatorView;

import java.lang.ref.WeakReference;

public class StoresTile extends LayoutTileBase  {

    private final DialogFragmentHelper dialogFragmentHelper_;
    private final GetBannerInfoModel bannerInfoModel_;
    private final StoresTileContentSupplier contentSupplier_;
    private final StoresTileAutomaticChanger automaticChanger_;
    private final StoresTileModelObserver modelObserver_;
    private final StoresTileStateMachine stateMachine_;
    private final BannerOnClickListener onclickListener_;

    public StoresTile(Fragment parent, int tileType) {
        super(parent, tileType);
        // The cast assumes whatever is stored under BANNER_INFO is a GetBannerInfoModel.
        bannerInfoModel_ = (GetBannerInfoModel) ModelStore.get(ModelKey.BANNER_INFO);
        automaticChanger_ = new StoresTileAutomaticChanger();
        onclickListener_ = new BannerOnClickListener();

        dialogFragmentHelper_ = new DialogFragmentHelper(parent, PopupMenuFragment.class);
        // viewFactory_ is already set here because field initializers run before the constructor
        // body; its ImageViews pick up onclickListener_ only when created, after it has been
        // assigned.
        contentSupplier_ = new StoresTileContentSupplier(bannerInfoModel_, viewFactory_);
        modelObserver_ = new StoresTileModelObserver(contentSupplier_);

        stateMachine_ = new StoresTileStateMachine(new StoresTileAction() {
            @Override
            public void setReady(boolean ready) {
                if (ready) {
                    modelObserver_.activate();
                }
                else {
                    modelObserver_.deactivate();
                }
            }

            @Override
            public void setRunning(boolean running) {
                if (running) {
                    automaticChanger_.start();
                }
                else {
                    automaticChanger_.stop();
                }
            }
        });
        stateMachine_.setDebugFlag(false);
        // Called last, once every collaborator the actions use is assigned.
        stateMachine_.enterStartState();
    }

    public static class Creator implements Tile.Creator {
        private int typeId_;
        @Override
        public void onRegister(int typeId, String tileIdentifier) {
            this.typeId_ = typeId;
        }

        @Override
        public Tile create(Fragment topFrag) {
            return new StoresTile(topFrag, typeId_);
        }
    }

    @Override
    public View getView(LayoutInflater inflator, View view, ViewGroup parent) {
        // A recycled view is returned as is; pager, listeners and indicator are set up only on
        // first inflation.
        if ( view == null ) {
            view = inflator.inflate(StoresModule.ResourceConfig.tile_stores_slide_show, null);

            final PageIndicatorView piv = (PageIndicatorView) view.findViewById(R.id.stores_page_indicator);
            final StoresBannerSlideShowView vp = (StoresBannerSlideShowView) view.findViewById(R.id.stores_slide_show);
            // The page listener holds the pager only weakly and checks for null and a missing
            // adapter before refreshing the count.
            final WeakReference<StoresBannerSlideShowView> vpRef = new WeakReference<StoresBannerSlideShowView>(vp);
            vp.setAdapter(contentSupplier_.getAdapter());
            vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // On every scroll step the indicator gets the left-hand page position and the
                    // adapter's current count, so it follows changes in adapter size.
                    piv.setCurrent(position);
                    ViewPager vvp = vpRef.get();
                    if ( vvp != null && vvp.getAdapter() != null ) {
                        piv.setCount(vvp.getAdapter().getCount());
                    }
                }
            });
            vp.setUserOperationListener(new StoresBannerSlideShowView.UserOperationListener() {
                @Override
                public void onPageChanged(ViewPager view, int prev, int next) {
                    BannerData bd = contentSupplier_.getBannerData(next);
                    if ( bd != null ) {
                        AnalyticsManager.ALOG("/banner/", AnalyticsParams.create().add("id", bd.getBannerId()));
                    }
                }
            });
            // The indicator is handed to the supplier before notifyChanged, so the first content
            // update can reach it.
            contentSupplier_.setPageIndicatorView(piv);

            //now start
            contentSupplier_.notifyChanged();
            // The automatic changer gets the pager last, after its adapter is set and populated.
            automaticChanger_.setView(vp);
        }
        return view;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        stateMachine_.startAnimation();
    }

    @Override
    public void onAnimationEnd() {
        stateMachine_.stopAnimation();
        super.onAnimationEnd();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateMachine_.resume();
    }

    @Override
    public void onPause() {
        stateMachine_.pause();
        super.onPause();
    }

    @Override
    public void onDestory() {
        stateMachine_.destroy();
        super.onDestory();
    }

    /**
     * Reports touch down and lift or cancel to the automatic changer and ignores moves; returning
     * false leaves the event to the click handler and the pager.
     */
    private View.OnTouchListener ontouchListener_ = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                automaticChanger_.touchDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                automaticChanger_.touchUp();
                break;
            }
            return false;
        }
    };

    protected class BannerOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The page view's tag must hold the BannerData; an untagged view does nothing on tap.
            BannerData bd = (BannerData) v.getTag();
            if (bd != null) {
                openModalWindow(bd.getLinkData(), bd.getBannerId());
            }
        }

        /**
         * Two or more links, or a single link with a non-empty submenu name, open a
         * PopupMenuFragment; a single link without one is opened directly; null or empty arrays do
         * nothing.
         */
        public void openModalWindow(LinkData[] links, int bannerId) {
            if (links == null) {
                return;
            }
            FragmentFactory factory = FragmentFactory.getInstance();
            if (links.length >= 2) {
                PopupMenuFragment dlg = PopupMenuFragment.newInstance(factory, null, bannerId, links);
                dialogFragmentHelper_.show(dlg);
            } else if (links.length == 1) {
                LinkData linkData = links[0];
                if (linkData.getSubmenuName() != null && linkData.getSubmenuName().length() > 0) {
                    PopupMenuFragment dlg = PopupMenuFragment.newInstance(factory, null, bannerId, links);
                    dialogFragmentHelper_.show(dlg);
                } else {
                    // The loop opens and logs only links[0], then breaks; with a positive banner
                    // id the log carries it, otherwise both path and parameters are null.
                    for (LinkData link : links) {
                        StoryManager.getInstance().openModalWindow(link);

                        if (bannerId > 0) {
                            AnalyticsManager.ALOGS(
                                    "/banner/",
                                    AnalyticsParams.create().add("id", bannerId),
                                    GlobalConfig.APP_SCHEMA_WebSchema(link.getWebViewTitle(), link.getLinkSchema()));
                        } else {
                            AnalyticsManager.ALOGS(
                                    null,
                                    null,
                                    GlobalConfig.APP_SCHEMA_WebSchema(link.getWebViewTitle(), link.getLinkSchema()));
                        }
                        break;
                    }
                }
            }
        }
    }

    private final StoresTileContentSupplier.ViewFactory viewFactory_ = new StoresTileContentSupplier.ViewFactory() {
        @Override
        public ImageView createView(Context context) {
            // Each page fills the pager and is clickable but not focusable in touch mode, so the
            // first tap counts as a click rather than a focus change.
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            ImageView view = new ImageView(context);
            view.setLayoutParams(params);
            view.setClickable(true);
            view.setFocusableInTouchMode(false);
            view.setOnClickListener(onclickListener_);
            view.setOnTouchListener(ontouchListener_);
            return view;
        }
    };
}
