/*
 * Remembers the vertical scroll offset of the fragment's main scroll view and puts it back when
 * the fragment is shown again. onActivityCreated finds the view and posts a retrying restore,
 * onStop saves the offset in a field, and onStart scrolls straight back to it. onDestroyView drops
 * any pending retry.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.os.Bundle;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.views.CustomScrollView;

public class ScrollViewPositionMemorizerPlugin extends SimpleFragmentPlugin<StoreLocatorSearchListFragment> {

	private CustomScrollView mainFlow_;
	private int scrollY_ = 0;
	
	/**
	 * Restores only once the first child is measured taller than the saved offset, and otherwise
	 * checks again a second later, so an offset of 800 waits while the content is still 0 tall.
	 */
	private Runnable runnable_ = new Runnable() {
		@Override
		public void run() {
			if (mainFlow_ != null) {
				if (mainFlow_.getChildCount() > 0 && mainFlow_.getChildAt(0).getMeasuredHeight() > scrollY_) {
					mainFlow_.scrollTo(0, scrollY_);
				} else {
					mainFlow_.postDelayed(this, 1000L);
				}
			}
		}
	};
	
	public ScrollViewPositionMemorizerPlugin(StoreLocatorSearchListFragment owner) {
		super(owner);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final View view = getFragment().getView();
		if (view != null) {
			View mainFlow = view.findViewById(R.id.main_flow);
			if (mainFlow instanceof CustomScrollView) {
				mainFlow_ = (CustomScrollView)mainFlow;
				mainFlow_.post(runnable_);
			}
		}
	}

	@Override
	public void onDestroyView() {
		if (mainFlow_ != null) {
			// Without this, a retry still waiting in the view's queue would keep posting itself
			// after the view is torn down.
			mainFlow_.removeCallbacks(runnable_);
		}
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mainFlow_ != null) {
			mainFlow_.scrollTo(0, scrollY_);
		}
	}

	@Override
	public void onStop() {
		if (mainFlow_ != null) {
			// Kept in the plugin, not the view, so the offset outlives a rebuilt view for as long
			// as this plugin instance lives.
			scrollY_ = mainFlow_.getScrollY();
		}
		super.onStop();
	}
}
