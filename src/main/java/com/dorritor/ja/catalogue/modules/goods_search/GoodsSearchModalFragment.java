/*
 * Supplies only the view for the search modal, inflated from its layout without attaching it to
 * the container. The search, history and cancel behaviour is added by the plugin that the module
 * attaches.
 */
package com.dorritor.ja.catalogue.modules.goods_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.fragments.UQFragment;
import com.dorritor.ja.catalogue.R;

public class GoodsSearchModalFragment extends UQFragment {

	/**
	 * This name is used as the back-stack entry name, so popping it inclusively removes the modal
	 * along with any entries above it.
	 */
	@SuppressWarnings("hiding")
	public static final String FRAGMENT_ID = GoodsSearchModalFragment.class
			.getName();

	@Override
	protected View onCustomCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(com.dorritor.ja.catalogue.R.layout.goods_search_modal_fragment, container, false);
	}

}
