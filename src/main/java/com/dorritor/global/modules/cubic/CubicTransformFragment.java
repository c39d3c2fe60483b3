/*
 * Builds the pager in code, gives it a fixed id and fills it through a state pager adapter owned
 * by the child fragment manager. Each entry of VERTICAL_AXES becomes one information flow
 * fragment.
 */
package com.dorritor.global.modules.cubic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.InfomationFlowFragment;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.views.CubicTransformViewPager;

/**
 * 三次元ページ: the three tile pages (life tools, home, stores; the page numbers that
 * GetLayoutInfoModel.getItems reads) in a {@link CubicTransformViewPager}, opening on home.
 * Modules add their behaviour through fragment plugins.
 */
public class CubicTransformFragment extends UQFragment {

	/**
	 * One entry per page, in page order. Its length sets the page count, and each entry is passed
	 * to that page's fragment.
	 */
	private static final String[] VERTICAL_AXES = {
			AnalyticsManager.A_TRANSITION_LEFTTOOLS, AnalyticsManager.A_TRANSITION_UNIQLO, AnalyticsManager.A_TRANSITION_STORES };

	/**
	 * Index of the middle entry of VERTICAL_AXES.
	 */
	private static final int HOME_PAGE = 1;

	public static CubicTransformFragment newInstance(FragmentFactory factory) {
		return factory.createFragment(CubicTransformFragment.class, new Bundle());
	}

	@Override
	protected View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final CubicTransformViewPager pager = new CubicTransformViewPager(inflater.getContext());
		// The adapter adds its page fragments into the container with this id, and the pager saves
		// its position under it, so the id must be set before restoring.
		pager.setId(R.id.cubic_view_pager);
		pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
			@Override
			public int getCount() {
				return VERTICAL_AXES.length;
			}

			@Override
			public Fragment getItem(int position) {
				// The position is passed on as the page number, and the same layout fills both
				// layout arguments.
				return InfomationFlowFragment.newInstance(FragmentFactory.getInstance(), R.layout.tile_container_layout,
						R.layout.tile_container_layout, position, VERTICAL_AXES[position]);
			}
		});
		// Only on first creation. After a restore, the pager's saved position is kept, so the user
		// returns to the page they left.
		if (savedInstanceState == null) {
			pager.setCurrentItem(HOME_PAGE, false);
		}
		return pager;
	}
}
