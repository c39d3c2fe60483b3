/*
 * Supplies a list tile showing the store search button. A tap opens a new
 * StoreLocatorSearchListFragment in a modal window through StoryManager. getView reuses a supplied
 * view and binds a fresh click listener on each call.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileContainer;

/**
 * 店舗検索ボタンタイルコンテナ
 * 
 */
public class StoreLocatorSearchNavigationTileContainer extends TileContainer {

    /**
     * コンストラクタ
     */
    public StoreLocatorSearchNavigationTileContainer(Fragment parent) {
        super(parent, 0, 0.5F);
    }

    /**
     * ViewCreator
     */
    @Override
    public View getView(LayoutInflater infrator, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must be a StoreLocatorSearchButton because it is cast to one
            // below.
            convertView = infrator.inflate(StoreLocatorModule.ResourceConfig.store_locator_search_button, null);
        }

        StoreLocatorSearchButton v = (StoreLocatorSearchButton) convertView;
        v.setClickable(true);
        v.setOnClickListener(new TileOnClickListener());

        return convertView;
    }

    /**
     * Static, so the listener holds no reference to the tile container or its parent fragment.
     */
    private static class TileOnClickListener implements View.OnClickListener {

        public TileOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Created without arguments, not through newInstance, so the new fragment's onCreate
            // falls back to the module's default hidden state.
            UQFragment f = new StoreLocatorSearchListFragment();
            StoryManager.getInstance().openModalWindow(f);
        }
    }
}
