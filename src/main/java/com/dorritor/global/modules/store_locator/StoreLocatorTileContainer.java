/*
 * Supplies one store tile for a tile list: it inflates or reuses a StoreLocatorItemView, binds the
 * store item and attaches click handlers. Tapping the tile pushes the store detail page. The
 * favorite button defers to the my-store registration controller with the store's global id. The
 * news button opens the store news page by URL.
 */
package com.dorritor.global.modules.store_locator;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileContainer;

import java.net.URLEncoder;

public class StoreLocatorTileContainer extends TileContainer {

    private StoreMasterItem item_;
    private final StoreLocatorMyStoreRegistrationController myStoreRegistrationController_;
    private final DialogFragmentHelper dialogFragmentHelper_;

    public StoreLocatorTileContainer(Fragment parent, StoreMasterItem item, StoreLocatorMyStoreRegistrationController myStoreRegistrationController, DialogFragmentHelper dialogFragmentHelper) {
        super(parent, 0, 0.25f);
        item_ = item;
        myStoreRegistrationController_ = myStoreRegistrationController;
        dialogFragmentHelper_ = dialogFragmentHelper;
    }

    @Override
    public View getView(LayoutInflater infrator, View sourceView, ViewGroup parent) {
        // A non-null sourceView is reused as is, so the binding below has to overwrite everything
        // left from its previous store.
        View v = sourceView;

        if (v == null)
            v = infrator.inflate(StoreLocatorModule.ResourceConfig.store_locator_tile_layout, null);

        // A view of any other type is returned unbound and without listeners.
        if (v instanceof StoreLocatorItemView) {
            StoreLocatorItemView storeLocatorItemView = (StoreLocatorItemView)v;
            storeLocatorItemView.setDataSource(item_);
            // Listeners are replaced on every call, so a reused view always acts on its current
            // item.
            storeLocatorItemView.setOnClickListener(new TileMainClickListener());
            // The view is registered with the controller on every getView call, including each
            // reuse of the same view.
            myStoreRegistrationController_.registerView(storeLocatorItemView);
            // Buttons missing from the layout are skipped, not treated as errors.
            if (storeLocatorItemView.getFavoriteStoreButton() != null)
                storeLocatorItemView.getFavoriteStoreButton().setOnClickListener(new StoreLocatorItemViewFavoriteButtonOnClickListener(myStoreRegistrationController_, item_.getGlobalStoreId(), dialogFragmentHelper_));
            if (storeLocatorItemView.getNewsButton() != null)
                storeLocatorItemView.getNewsButton().setOnClickListener(new StoreLocatorItemViewNewsButtonOnClickListener(item_));
        }

        return v;
    }

    /**
     * Reads the store from the clicked view at click time instead of capturing it, so it follows
     * whichever item the view was last bound to.
     */
    private static class TileMainClickListener implements View.OnClickListener {
        public TileMainClickListener() {
        }

        @Override
        public void onClick(View view) {
            StoreLocatorItemView itemView = (StoreLocatorItemView)view;
            StoreMasterItem item = itemView.getDataSource();
            FragmentFactory factory = FragmentFactory.getInstance();
            UQFragment f = StoreLocatorStoreDetailFragment.newInstance(factory, item);
            StoryManager.getInstance().openPushWindow(f);

        }
    }

    /**
     * Captures the store id when the tile is bound and passes it, with the view and dialog helper,
     * to the registration controller on click.
     */
    private static class StoreLocatorItemViewFavoriteButtonOnClickListener implements View.OnClickListener {
        private final StoreLocatorMyStoreRegistrationController myStoreRegistrationController_;
        private final long storeNo_;
        private final DialogFragmentHelper dialogFragmentHelper_;

        private StoreLocatorItemViewFavoriteButtonOnClickListener(final StoreLocatorMyStoreRegistrationController myStoreRegistrationController, long storeNo, DialogFragmentHelper dialogFragmentHelper) {
            myStoreRegistrationController_ = myStoreRegistrationController;
            storeNo_ = storeNo;
            dialogFragmentHelper_ = dialogFragmentHelper;
        }

        @Override
        public void onClick(View v) {
            myStoreRegistrationController_.onClick(v, storeNo_, dialogFragmentHelper_);
        }
    }

    private static class StoreLocatorItemViewNewsButtonOnClickListener implements View.OnClickListener {
        private final StoreMasterItem item_;

        private StoreLocatorItemViewNewsButtonOnClickListener(final StoreMasterItem item) {
            item_ = item;
        }

        @Override
        public void onClick(View v) {
            StoryManager storyManager = StoryManager.getInstance();
            // The name is URL-encoded with the platform default charset so spaces and symbols
            // survive in the query; for example, "Main Street" is sent as "Main+Street". The store
            // number is appended without encoding.
            storyManager.openWindow("uniqloapp://mystore_news?store_no=" + item_.getGlobalStoreId() + "&store_name=" + URLEncoder.encode(item_.getName()));
        }
    }
}
