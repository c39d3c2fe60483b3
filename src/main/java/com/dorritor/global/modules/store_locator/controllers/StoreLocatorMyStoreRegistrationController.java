/*
 * Lets the user add or remove a store as a favourite and keeps every registered view's favourite
 * state in step with FavoriteStoreModel. Screens register views, and on resume the controller
 * starts observing the model. A click sends an insert or delete request and sets a busy flag that
 * drops repeat clicks. The model's notifications then refresh the views, or clear the flag and
 * show a result or error dialog. On pause the controller stops observing and clears the flag.
 */
package com.dorritor.global.modules.store_locator.controllers;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorDialogListener;

import java.util.Collections;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;

public class StoreLocatorMyStoreRegistrationController {
	
	private final Context context_;
	private final FavoriteStoreModel favoriteStoreApiModel_;
	private final StoreLocatorDialogListener storeLocatorDialogListener_;
	private final DialogFragmentHelper dialogFragmentHelper_;
	private boolean busy_ = false;
	/**
	 * Backed by a WeakHashMap, so the controller does not keep views alive. A view drops out once
	 * nothing else references it. Registering the same view twice keeps one entry.
	 */
	private final Set<FavoriteStoreSensitiveView> weakHashSet_ = Collections
			.newSetFromMap(new WeakHashMap<StoreLocatorMyStoreRegistrationController.FavoriteStoreSensitiveView, Boolean>());
	
	public interface FavoriteStoreSensitiveView {
		
		public long getStoreNo();
		
		public void setFavoriteStore(boolean favoriteStore);
	}
	
	public StoreLocatorMyStoreRegistrationController(Context context, FavoriteStoreModel favoriteStoreApiModel,
			StoreLocatorDialogListener storeLocatorDialogListener, DialogFragmentHelper helperFragmentHelper) {
		this.context_ = context;
		this.favoriteStoreApiModel_ = favoriteStoreApiModel;
		this.storeLocatorDialogListener_ = storeLocatorDialogListener;
		this.dialogFragmentHelper_ = helperFragmentHelper;
	}
	
	/**
	 * Must be paired with onPause; otherwise the model keeps a reference to this observer and
	 * keeps driving dialogs after the screen is gone.
	 */
	public void onResume() {
		favoriteStoreApiModel_.addObserver(observer_);
	}
	
	public void onPause() {
		favoriteStoreApiModel_.deleteObserver(observer_);
		// Clears the busy flag so a request that was still running when the screen paused does not
		// leave clicks blocked after resuming.
		setBusy(false);
	}
	
	private final Observer observer_ = new Observer() {
		
		@Override
		public void update(Observable observable, Object data) {
			// Every notification from the model carries a Message; any other payload would throw
			// ClassCastException here.
			final Message msg = (Message) data;
			if (msg.what == R.id.msg_item) {
				configureViews();
			} else if (msg.what == R.id.msg_error) {
				onFavoriteStoreErrorDialog(msg);
			} else {
				String message = null;
				// An empty string is treated like null, so the dialogs receive null rather than
				// "". Other codes, such as msg_api_result, reach this branch but trigger nothing.
				if (msg.obj != null && !msg.obj.equals("")) {
					message = (String) msg.obj;
				}
				if (msg.what == R.id.msg_db_insert) {
					onFavoriteStoreInserted(message);
				} else if (msg.what == R.id.msg_db_delete) {
					onFavoriteStoreRemoved(message);
				}
			}
		}
	};
	
	/**
	 * Applies the current favourite state at once, so a view registered after the list has loaded
	 * is still correct; null is ignored.
	 */
	public void registerView(FavoriteStoreSensitiveView view) {
		if (view != null) {
			weakHashSet_.add(view);
			configureView(view);
		}
	}
	
	public void clearViews() {
		weakHashSet_.clear();
	}
	
	/**
	 * Only one toggle may be in flight: the flag set here is cleared only by an error, insert or
	 * delete notification or by onPause.
	 */
	public void onClick(View v, long globalStoreId, final DialogFragmentHelper helperFragmentHelper) {
		if (isBusy()) {
			return;
		} else {
			setBusy(true);
		}

		// Toggles by checking the model's cached list: a store already in it is deleted, otherwise
		// inserted, e.g. id 42 in the list sends asyncDelete("42").
		if (favoriteStoreApiModel_.isMyStore(globalStoreId)) {
			// analytics tracker
			AnalyticsManager.ALOG("/favorite_store/delete/",
					AnalyticsParams.create().add("store_no", globalStoreId));
			favoriteStoreApiModel_.asyncDelete(globalStoreId + "");
		} else {
			// analytics tracker
			AnalyticsManager.ALOG("/favorite_store/insert/",
						AnalyticsParams.create().add("store_no", globalStoreId));
			favoriteStoreApiModel_.asyncInsert(globalStoreId + "");
		}
	}
	
	public void configureViews() {
		for (FavoriteStoreSensitiveView v : weakHashSet_) {
			configureView(v);
		}
	}
	
	/**
	 * Reads the store number from the view and pushes the model's current answer back into it.
	 */
	private void configureView(FavoriteStoreSensitiveView view) {
		final long storeNo = view.getStoreNo();
		view.setFavoriteStore(favoriteStoreApiModel_.isMyStore(storeNo));
	}
	
	private void onFavoriteStoreErrorDialog(final Message msg) {
		setBusy(false);
		storeLocatorDialogListener_.showErrorDialog(context_, msg, dialogFragmentHelper_);
	}
	
	private void onFavoriteStoreInserted(String message) {
		setBusy(false);
		storeLocatorDialogListener_.showMyStoreAdded(context_, message, dialogFragmentHelper_);
	}
	
	private void onFavoriteStoreRemoved(String message) {
		setBusy(false);
		storeLocatorDialogListener_.showMyStoreRemoved(context_, message, dialogFragmentHelper_);
	}

	public boolean isBusy() {
		return busy_;
	}

	public void setBusy(boolean busy) {
		busy_ = busy;
	}
}
