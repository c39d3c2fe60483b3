/*
 * A layout tile that hosts the clock view. Its Creator keeps the type id given at registration and
 * builds tiles with it. getView inflates the tile frame only when no view is recycled, but always
 * inflates a fresh clock into the cleared container. The held view is shown when an animation
 * starts, hidden when it ends, and released on destroy.
 */
package com.dorritor.global.modules.uniqlock;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;

public class UniqlockTile extends LayoutTileBase {

    public static class Creator implements Tile.Creator {

        private int typeId_;

        @Override
        public void onRegister(int typeId, String typeIdStr) {
            // create relies on this having run; before it typeId_ is 0.
            typeId_ = typeId;
        }

        @Override
        public Tile create(Fragment parent) {
            return new UniqlockTile(parent, typeId_);
        }
    }

    private View uniqlockView_;

    public UniqlockTile(Fragment parent, int typeId) {
        super(parent, typeId);
    }

    @Override
    public View getView(LayoutInflater layoutInflater, View view, ViewGroup parent) {
        if (view == null) {
            view = layoutInflater.inflate(UniqlockModule.ResourceConfig.tile_uniqlock, null);
        }

        ViewGroup container = (ViewGroup) view.findViewById(R.id.uniqlock_container);
        container.removeAllViews();
        // With a root given, inflate attaches the clock and returns that root, so uniqlockView_ is
        // the container and the visibility changes below apply to it.
        uniqlockView_ = layoutInflater.inflate(UniqlockModule.ResourceConfig.uniqlock, container);

        return view;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (uniqlockView_ != null) {
            uniqlockView_.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd() {
        if (uniqlockView_ != null) {
            // GONE makes the clock's isShown false, which ends its 16 ms redraw loop.
            uniqlockView_.setVisibility(View.GONE);
        }
        super.onAnimationEnd();
    }

    @Override
    public void onDestory() {
        uniqlockView_ = null;
        super.onDestory();
    }
}
