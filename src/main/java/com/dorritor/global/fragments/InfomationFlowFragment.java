/*
 * Shows one page of a paged tile flow: a CustomScrollView whose adapter comes from a
 * TileContainerManager filled by tile layout builders. Layout, icon and store-news models are
 * fetched from ModelStore on attach and observed only between onResume and onPause; their signals
 * call requestLayoutTiles, which runs the first rebuild at once and delays later ones by 500 ms,
 * each request cancelling the pending one. Pager callbacks turn child-tile animation on for the
 * settled page, and vertical drags are forwarded to UQSanjikuManager.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.UQSanjikuManager;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.LayoutRow;
import com.dorritor.global.models.global.GetIconInfoModel;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_locator.StoreLocatorNearStoresModel;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.store_news.StoreNewsGpsModel;
import com.dorritor.global.tile.HomeStoreTileLayoutBuilder;
import com.dorritor.global.tile.HomeTileLayoutBuilder;
import com.dorritor.global.tile.TileContainerManager;
import com.dorritor.global.tile.TileFactory;
import com.dorritor.global.views.CubicTransformViewPager;
import com.dorritor.global.views.CustomScrollView;

import java.lang.reflect.Field;
import java.util.Observable;
import java.util.Observer;

public class InfomationFlowFragment extends PluggableFragmentBase {
	/**
	 * Delay used for every rebuild after the first; a newer request within this time replaces the
	 * pending one, so a burst of model signals causes one rebuild.
	 */
	private static final long DELAYED_LAYOUT_MILLIS = 500L;
	/**
	 * Argument keys read back from getArguments(): the layout resource to inflate, the tile
	 * container layout and vertical-axis string handed to HomeTileLayoutBuilder, and this
	 * fragment's page index.
	 */
	private static final String LAYOUT_ID = "LAYOUT_ID";
	private static final String TILE_CONTAINER_LAYOUT_ID = "TILE_CONTAINER_LAYOUT_ID";

	private static final String PAGE = "page";

	private static final String VERTICAL_AXIS = "vertical_axis";
	
	/**
	 * Page index whose layout also carries store tiles and the my-store registration controller;
	 * page_ is compared with it in reload and in each lifecycle step.
	 */
	private static final int LAYOUT_WITH_STORE_ITEM = 2;

	private DebugLogger logger_ = new DebugLogger(InfomationFlowFragment.class, "InfomationFlowFragment");
	
	private final TileFactory tf_ = TileFactory.getInstance();

	private GetLayoutInfoModel layoutInfoModel_ = null;

	private GetIconInfoModel iconInfoModel_ = null;

	private HomeTileLayoutBuilder tileLayoutBuilder_;
	
	private HomeStoreTileLayoutBuilder storeTileLayoutBuilder_;
	
	private final Handler handler_ = new Handler(Looper.getMainLooper());

	/**
	 * False only until the first requestLayoutTiles call; it is never set back, so all later
	 * requests are delayed.
	 */
	private boolean allowLazy_ = false;

	private final TileContainerManager manager_ = new TileContainerManager();
	
	private StoreLocatorNearStoresModel storeLocatorNearStoresModel_;

	private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, InfomationFlowFragment.class);

	private StoreLocatorMyStoreRegistrationController myStoreRegistrationController_;

	private FavoriteStoreModel favoriteStoreModel_;

	private CustomScrollView mainFlow_ = null;

	private BaseAdapter flowAdapter_ = null;

	private View progressBar_;
	
	private int page_ = 0;

	private StoreNewsGpsModel storeNewsGpsModel_;

	private int selectedPage_ = -1;

	/**
	 * Last touch position during a drag, or -1 when no drag is in progress; a value of exactly 0
	 * is also read as no previous position.
	 */
	private float prevPositionX_ = -1F;

	private float prevPositionY_ = -1F;

	/** 子タイルのアニメーションを有効にするかどうか */
	private boolean animateChildren_ = false;

	/**
	 * Packs the arguments and goes through the factory, which may return a registered custom
	 * instance; LAYOUT_ID must be a layout resource, since onCreateView inflates it.
	 */
	public static InfomationFlowFragment newInstance(FragmentFactory factory, int layoutId, int tileContainerLayoutId, int page, String vAxis) {
		final Bundle args = new Bundle();
		args.putInt(LAYOUT_ID, layoutId);
		args.putInt(TILE_CONTAINER_LAYOUT_ID, tileContainerLayoutId);
		args.putInt(PAGE, page);
		args.putString(VERTICAL_AXIS, vAxis);
		return factory.createFragment(InfomationFlowFragment.class, args);
	}

	private final Observer layoutObserver_ = new Observer() {
		@Override
		public void update(Observable observable, Object data) {
			// msg_item rebuilds the tiles and msg_busy shows or hides the progress bar; data of
			// any type other than Message fails this cast.
			final Message msg = (Message)data;
			if (msg.what == R.id.msg_item) {
				requestLayoutTiles();
			} else if (msg.what == R.id.msg_busy) {
				configureProgressBar();
			}
		}
	};

	private final Observer storeNewsGpsModelObserver_ = new Observer() {
		@Override
		public void update(Observable observable, Object data) {
			if (data == StoreNewsGpsModel.Signal.STORE_DATA_CHANGED
					|| data == StoreNewsGpsModel.Signal.STORE_ID_CHANGED) {
				requestLayoutTiles();
			}
		}
	};

	private final Runnable lazyLayoutRunner_ = new Runnable() {
		@Override
		public void run() {
			reloadLayout();
		}
	};

	private void reloadLayout() {
		// Skips the rebuild until the layout model has a result and onCreateView has created the
		// adapter; a request arriving earlier does nothing and is not retried here.
		if (layoutInfoModel_.getResult() != null && flowAdapter_ != null) {
			// Clearing first makes each rebuild start from an empty list rather than adding to the
			// old tiles.
			manager_.clear();
			
			if (page_ == LAYOUT_WITH_STORE_ITEM) {
				// Store tiles are populated before the layout rows are added.
				storeTileLayoutBuilder_.populateTileContainer(manager_, this, myStoreRegistrationController_);
			}
			final LayoutRow[] rows = layoutInfoModel_.getItems(page_);
			manager_.addAll(tileLayoutBuilder_.build(layoutInfoModel_.getResult().getBaseWidth(), rows));
			
			flowAdapter_.notifyDataSetChanged();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Models are looked up on each attach, replacing earlier references; the builders and
		// controller below are created only on the first attach and keep the models they were
		// given then.
		layoutInfoModel_ = (GetLayoutInfoModel) ModelStore.get(ModelKey.GET_LAYOUT_INFO);
		iconInfoModel_ = (GetIconInfoModel) ModelStore.get(ModelKey.GET_ICON_INFO);
		storeLocatorNearStoresModel_ = (StoreLocatorNearStoresModel) ModelStore.get(ModelKey.STORE_LOCATOR_NEAR_STORES);
		storeNewsGpsModel_ = (StoreNewsGpsModel) ModelStore.get(ModelKey.STORE_NEWS_GPS);
		favoriteStoreModel_ = (FavoriteStoreModel) ModelStore.get(ModelKey.FAVORITE_STORE);

		if (storeTileLayoutBuilder_ == null) {
			storeTileLayoutBuilder_ = new HomeStoreTileLayoutBuilder(this, storeLocatorNearStoresModel_, dialogFragmentHelper_);
		}
		
		if (tileLayoutBuilder_ == null) {
			tileLayoutBuilder_ = new HomeTileLayoutBuilder(
					this,
					getArguments().getString(VERTICAL_AXIS),
					getArguments().getInt(TILE_CONTAINER_LAYOUT_ID)
					, tf_, storeNewsGpsModel_);
		}
		
		if (getArguments().getInt(PAGE) == LAYOUT_WITH_STORE_ITEM) {
			if(myStoreRegistrationController_ == null){
				myStoreRegistrationController_ = new StoreLocatorMyStoreRegistrationController(activity.getApplicationContext(),
						favoriteStoreModel_, StoreLocatorModule.storeLocatorDialogListener, dialogFragmentHelper_);
			}
		}


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.page_ = getArguments().getInt(PAGE);
		
		logger_.log("InfomationFlowFragment[" + page_ + "]#onCreateView() canAnimateChildren_=" + animateChildren_);

		// Marks the manager attached before the adapter is created; onDestroyView sets it back to
		// false.
		manager_.setAttached(true);
		
		flowAdapter_ = manager_.createAdapter(inflater);
		
		final View v;
		final int information_flow_fragment;
		information_flow_fragment = getArguments().getInt(LAYOUT_ID);
		v = inflater.inflate(information_flow_fragment, container, false);
		final CubicTransformViewPager.Params params = new CubicTransformViewPager.Params();
		params.setPage(page_);
		v.setTag(params);
		mainFlow_ = (CustomScrollView) v.findViewById(R.id.main_flow);
		mainFlow_.setAdapter(flowAdapter_);
		
		mainFlow_.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				switch(e.getAction()){
				case MotionEvent.ACTION_MOVE:
					// Forwards only moves that are more vertical than horizontal and have a
					// previous point; the delta is previous y minus current y, so moving from y
					// 300 to y 280 sends 20.
					if(prevPositionX_ > 0 && prevPositionY_ > 0
							&& Math.abs(prevPositionX_ - e.getX()) < Math.abs(prevPositionY_ - e.getY())){
						UQSanjikuManager.getInstance().displatchSanjikuOnScroll(prevPositionY_ - e.getY());
					}
					prevPositionX_ = e.getX();
					prevPositionY_ = e.getY();
					
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// Resetting to -1 makes the first move of the next gesture send nothing.
					prevPositionX_ = -1;
					prevPositionY_ = -1;
					break;
				}
				return false;
			}
			
		});
		
		progressBar_ = v.findViewById(R.id.progressBar);
		return v;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
				
		if (page_ == LAYOUT_WITH_STORE_ITEM) {
			myStoreRegistrationController_.onResume();
		}
		
		// Rebuilds once before the observers are registered, covering changes made while paused;
		// on a later resume this rebuild is delayed.
		requestLayoutTiles();
		configureProgressBar();
		
		logger_.log("onResume addObserver layoutObserver_");
		
		layoutInfoModel_.addObserver(layoutObserver_);
		iconInfoModel_.addObserver(layoutObserver_);
		storeNewsGpsModel_.addObserver(storeNewsGpsModelObserver_);
		storeTileLayoutBuilder_.onResume();

		manager_.setResumed(true);
		
		logger_.log("InfomationFlowFragment[" + page_ + "]#onResume() canAnimateChildren_=" + animateChildren_);
	}

	@Override
	public void onPause() {
		logger_.log("InfomationFlowFragment[" + page_ + "]#onPause() canAnimateChildren_=" + animateChildren_);
		manager_.setResumed(false);
		
		if (page_ == LAYOUT_WITH_STORE_ITEM) {
			myStoreRegistrationController_.onPause();
		}

		storeTileLayoutBuilder_.onPause();
		storeNewsGpsModel_.deleteObserver(storeNewsGpsModelObserver_);
		iconInfoModel_.deleteObserver(layoutObserver_);
		layoutInfoModel_.deleteObserver(layoutObserver_);
		// Drops any pending delayed rebuild so none runs after the fragment is paused.
		handler_.removeCallbacks(lazyLayoutRunner_);
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		logger_.log("InfomationFlowFragment[" + page_ + "]#onDestroyView()");
		if (page_ == LAYOUT_WITH_STORE_ITEM) {
			myStoreRegistrationController_.clearViews();
		}
		manager_.clear();
		final BaseAdapter adapter = mainFlow_.getAdapter();
		if (adapter != null) {
			adapter.notifyDataSetInvalidated();
		}
		mainFlow_.setAdapter(null);
		mainFlow_ = null;
		manager_.setAttached(false);
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Resets the support Fragment's private mChildFragmentManager field by reflection
			// after detaching; if the field is missing or inaccessible, detaching throws
			// RuntimeException.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onDestroy() {
		logger_.log("InfomationFlowFragment[" + page_ + "]#onDestroy() canAnimateChildren_=" + animateChildren_);
		super.onDestroy();
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Animation turns on only when the pager has settled exactly on this page; for a fragment
		// on page 2, (2, 0.0, 0) enables it and (1, 0.3, 300) disables it.
		if (positionOffsetPixels == 0 && page_ == position) {
			setAnimateChildren(true);
		} else if (animateChildren_) {
			setAnimateChildren(false);
		}
	}

	/**
	 * Sets the flag directly without calling manager_.setActive, so the manager's active state
	 * changes only through setAnimateChildren.
	 */
	public void onPageSelected(int position) {
		selectedPage_ = position;
		animateChildren_ = page_ == selectedPage_;
		logger_.log("InfomationFlowFragment[" + page_ + "]#onPageSelected(" + position + ") canAnimateChildren_=" + animateChildren_);
	}

	private void configureProgressBar() {
		if (progressBar_ != null) {
			// Visible while the layout model reports busy, gone otherwise; does nothing before
			// onCreateView has found the bar.
			progressBar_.setVisibility(layoutInfoModel_.isBusy() ? View.VISIBLE : View.GONE);
		}
	}

	public boolean isAnimateChildren() {
		return animateChildren_;
	}

	public void setAnimateChildren(boolean animateChildren) {
		// The manager is called only when the value changes, so repeated scroll callbacks with the
		// same result are not passed on.
		if (animateChildren_ != animateChildren) {
			animateChildren_ = animateChildren;
			manager_.setActive(animateChildren);
		}
	}

	public void requestLayoutTiles() {
		// Cancels any pending rebuild first, so at most one is ever queued.
		handler_.removeCallbacks(lazyLayoutRunner_);
		if (allowLazy_) {
			handler_.postDelayed(lazyLayoutRunner_, DELAYED_LAYOUT_MILLIS);
		} else {
			// The first request runs synchronously, then switches all later ones to the delayed
			// path.
			lazyLayoutRunner_.run();
			allowLazy_ = true;
		}
	}
}
