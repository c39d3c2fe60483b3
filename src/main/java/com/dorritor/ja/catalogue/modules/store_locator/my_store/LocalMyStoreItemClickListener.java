/*
 * Handles a tap on a store in the my-store list by choosing between two screens. When the store
 * delivers news and store news is enabled globally, it opens a popup dialog that offers news or
 * store detail. Otherwise it pushes the store detail screen directly.
 */
package com.dorritor.ja.catalogue.modules.store_locator.my_store;

import android.content.Context;
import android.view.View;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.my_store.MyStoreListFragment;
import com.dorritor.global.modules.store_locator.my_store.MyStorePopupMenuFragment;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.global.story.StoryManager;
import com.dorritor.ja.catalogue.R;

public class LocalMyStoreItemClickListener implements MyStoreListFragment.StoreItemClickListener{

	@Override
	public void onClick(View v, StoreMasterItem item, boolean newsDelivering) {
        FragmentFactory factory = FragmentFactory.getInstance();

		// Both conditions must hold. For example, a store with news delivering still goes straight
		// to detail while the global news flag is off.
		if(newsDelivering && GlobalConfig.isStoreNewsAvailable()){
			Context ctx = v.getContext();
			// The two entries differ in their third argument, "news" versus "store_detail", and
			// take their labels from string resources read through the tapped view's context.
			LinkData[] links = {
					new LinkData("", ctx.getString(R.string.my_store_list_popup_news_text), "news", ""),
					new LinkData("", ctx.getString(R.string.my_store_list_popup_store_detail_text), "store_detail", "")
			};
			
			MyStorePopupMenuFragment f = MyStorePopupMenuFragment.newInstance(factory, item, links);
			StoryManager.getInstance().openDialogFragment(f, null);
		}else{
			UQFragment f = StoreLocatorStoreDetailFragment.newInstance(factory, item);
			StoryManager.getInstance().openPushWindow(f);
		}

	}

}
