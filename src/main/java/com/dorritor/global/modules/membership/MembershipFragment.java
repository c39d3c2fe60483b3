/*
 * Shows the membership screen as a scrolling list of tiles: a member card tile first, then tiles
 * built from the membership section of the layout info model. onAttach gathers the shared models
 * and creates the card controller, onCustomCreateView binds the tile manager's adapter to the
 * scroll view, and onResume fills the list and starts listening for store news GPS changes. Each
 * store data or store id change rebuilds the list while the fragment is resumed. Pause, stop and
 * view destruction undo these steps in reverse order, and the controller receives start, resume,
 * pause and stop in step with the fragment.
 */
package com.dorritor.global.modules.membership;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.UserInfoModel;
import com.dorritor.global.modules.membership.controllers.MembershipController;
import com.dorritor.global.modules.membership.member_card.MembershipMemberCardTileContainer;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_news.StoreNewsGpsModel;
import com.dorritor.global.tile.HomeTileLayoutBuilder;
import com.dorritor.global.tile.TileContainerManager;
import com.dorritor.global.tile.TileFactory;
import com.dorritor.global.views.CustomScrollView;

import java.util.Observable;
import java.util.Observer;

public class MembershipFragment extends UQFragment {

	private CustomScrollView mainFlow_;
	private BaseAdapter adapter_;
	private final TileFactory tf_ = TileFactory.getInstance();
	private final TileContainerManager manager_ = new TileContainerManager();
	private HomeTileLayoutBuilder tileLayoutBuilder_;
	private GetLayoutInfoModel model_;
	private StoreNewsGpsModel storeNewsGpsModel_;
	private MembershipController membershipController_;

	public static MembershipFragment newInstance(FragmentFactory fragmentFactory_) {
		return (MembershipFragment) fragmentFactory_.createFragment(MembershipFragment.class,
				new Bundle());
	}

	@Override
	protected void writeActionLog() {
		AnalyticsManager.ALOG("/membership/", null);
		AnalyticsManager.ATSN("membership");
	}

	@Override
	protected View onCustomCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(MembershipModule.ResourceConfig.membership_fragment, null);
		mainFlow_ = (CustomScrollView) view.findViewById(R.id.main_flow);
		adapter_ = manager_.createAdapter(inflater);
		// Marks the manager attached before any tiles are added; onDestroyView clears this flag
		// only after the adapter has been unbound.
		manager_.setAttached(true);
		mainFlow_.setAdapter(adapter_);

		// set nav title
		getParentNavigationFragment().setNavigationTitle(getString(R.string.membership_title));

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		model_ = (GetLayoutInfoModel) ModelStore.get(ModelKey.GET_LAYOUT_INFO);
		storeNewsGpsModel_ = (StoreNewsGpsModel) ModelStore.get(ModelKey.STORE_NEWS_GPS);

		// Built only on the first attach and reused if the fragment attaches again, whereas the
		// controller below is recreated on every attach.
		if (tileLayoutBuilder_ == null) {
			tileLayoutBuilder_ = new HomeTileLayoutBuilder(this, "membership",
					StoreLocatorModule.ResourceConfig.tile_container_layout, tf_,
					storeNewsGpsModel_);
		}

		UserInfoModel userInfoModel = (UserInfoModel) ModelStore.get(ModelKey.USER_INFO);
		membershipController_ = new MembershipController(activity.getResources(), ModelManager
				.getInstance().getUserPreferences(), userInfoModel);
	}

	@Override
	public void onStart() {
		super.onStart();

		membershipController_.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs before the manager is marked resumed and active, and relies on adapter_ having been
		// set by onCustomCreateView.
		reloadLayout();

		manager_.setResumed(true);
		manager_.setActive(true);
		// Registered here and removed in onPause, so store changes trigger reloads only between
		// resume and pause, while adapter_ is still set.
		storeNewsGpsModel_.addObserver(storeNewsGpsModelObserver_);

		membershipController_.onResume();
	}

	@Override
	public void onPause() {
		membershipController_.onPause();

		// Removed before onDestroyView nulls adapter_, so the observer cannot reach reloadLayout
		// with a null adapter.
		storeNewsGpsModel_.deleteObserver(storeNewsGpsModelObserver_);

		manager_.setActive(false);
		manager_.setResumed(false);

		super.onPause();
	}

	@Override
	public void onStop() {
		membershipController_.onStop();

		super.onStop();
	}

	@Override
	public void onDestroyView() {
		manager_.clear();

		// unbind the adapter from the list view
		adapter_.notifyDataSetInvalidated();
		mainFlow_.setAdapter(null);
		adapter_ = null;
		mainFlow_ = null;

		manager_.setAttached(false);

		super.onDestroyView();
	}

	private void reloadLayout() {
		// Does nothing when the layout result or its shop detail is missing, leaving the current
		// tiles in place; otherwise it replaces every tile.
		if (model_.getResult() != null && model_.getResult().getShopDetail() != null) {
			manager_.clear();
			// A new member card container is created on each reload and always sits first, ahead
			// of the builder's tiles; it shares the fragment's controller.
			manager_.add(new MembershipMemberCardTileContainer(this, membershipController_));
			// The builder lays out the membership section against the result's base width.
			manager_.addAll(tileLayoutBuilder_.build(model_.getResult().getBaseWidth(), model_
					.getResult().getMembership()));
			adapter_.notifyDataSetChanged();
		}
	}

	private Observer storeNewsGpsModelObserver_ = new Observer() {
		@Override
		public void update(Observable observable, Object o) {
			// Compares by identity against the two signal constants; any other notification object
			// is ignored.
			if (o == StoreNewsGpsModel.Signal.STORE_DATA_CHANGED
					|| o == StoreNewsGpsModel.Signal.STORE_ID_CHANGED) {
				reloadLayout();
			}
		}
	};
}
