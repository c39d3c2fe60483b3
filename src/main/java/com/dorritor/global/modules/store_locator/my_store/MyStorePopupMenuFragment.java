/*
 * Shows a popup menu for one saved store and sends each button press to a screen through the story
 * manager. newInstance packs the store item and the menu's link data into the fragment arguments,
 * and the listener reads the store back from those arguments when a button is pressed.
 */
package com.dorritor.global.modules.store_locator.my_store;

import android.os.Bundle;

import com.dorritor.global.common.dialog.PopupMenuFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.PopupMenuView;

public class MyStorePopupMenuFragment extends PopupMenuFragment {
    private static final String STORE_MASTER_ITEM = "STORE_MASTER_ITEM";

    /**
     * Create the fragment with this method, since the button listener depends on the
     * STORE_MASTER_ITEM argument set here.
     */
    public static MyStorePopupMenuFragment newInstance(FragmentFactory fragmentFactory,
            StoreMasterItem storeMasterItem, LinkData[] linkData) {
        final Bundle args = new Bundle();
        args.putParcelable(STORE_MASTER_ITEM, storeMasterItem);
        args.putParcelableArray("link-data", linkData);
        return fragmentFactory.createFragment(MyStorePopupMenuFragment.class, args);
    }

    @Override
    protected PopupMenuView.PopupMenuListener getPopUpMenuListener() {
        return new PopupMenuView.PopupMenuListener() {

            @Override
            public void onClose(PopupMenuView popupMenuView) {
                dismiss();

            }

            @Override
            public void onButtonClick(PopupMenuView popupMenuView, LinkData linkData) {

                final StoreMasterItem storeMasterItem = getArguments().getParcelable(STORE_MASTER_ITEM);

                // If the store is null, both store-specific schemas fall through to the last
                // branch, which opens the schema text itself as a link.
                if ("store_detail".equals(linkData.getLinkSchema()) && storeMasterItem != null) {
                    FragmentFactory fragmentFactory = FragmentFactory.getInstance();
                    UQFragment detailFragment = StoreLocatorStoreDetailFragment.newInstance(fragmentFactory, storeMasterItem);
                    StoryManager.getInstance().openPushWindow(detailFragment, false);

                } else if ("news".equals(linkData.getLinkSchema()) && storeMasterItem != null) {
                    // The news link carries the store's global id as store_no and a fixed tab_flag
                    // of 0.
                    String uriStr = "uniqloapp://mystore_news?store_no=" + storeMasterItem.getGlobalStoreId() + "&tab_flag=0";
                    StoryManager.getInstance().openPushWindow(uriStr);

                } else {
                    StoryManager.getInstance().openPushWindow(linkData.getLinkSchema());
                }

                // Every button press closes the menu after its screen has been opened.
                dismiss();
            }
        };
    }
}
