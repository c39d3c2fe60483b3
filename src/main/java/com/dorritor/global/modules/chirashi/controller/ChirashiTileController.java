/*
 * Keeps registered chirashi tile views filled from the start model's result and the chirashi
 * model's NORMAL item. It refreshes every view when one of three observed models reports an item
 * message. onStart subscribes the observers and onStop removes them. Views can register at any
 * time and are configured straight away. Views are held weakly, so a view released elsewhere drops
 * out of the set without an explicit unregister.
 */
package com.dorritor.global.modules.chirashi.controller;

import android.os.Message;
import android.text.TextUtils;

import com.dorritor.global.R;
import com.dorritor.global.common.StringUtils;
import com.dorritor.global.models.gen.ChirashiItem;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.chirashi.ChirashiModel;
import com.dorritor.global.modules.chirashi.ChirashiTileView;

import java.util.Collections;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;

public class ChirashiTileController {

    private final StartModel startModel_;
    /**
     * A set backed by a WeakHashMap, so registration does not keep a view alive. Duplicates
     * collapse into one entry.
     */
    private final Set<ChirashiTileView> tileViews_ = Collections
            .newSetFromMap(new WeakHashMap<ChirashiTileView, Boolean>());
    private ImageManager imageManager_;
    private ChirashiModel chirashiModel_;

    private Observer startApiObserver_ = new Observer() {

        @Override
        public void update(Observable observable, Object data) {
            // Notifications are expected to carry an android.os.Message. Any other data object
            // would throw ClassCastException here.
            Message msg = (Message) data;
            switch (msg.what) {
                case R.id.msg_item:
                    configureView();
                    break;
            }
        }
    };

    private Observer imageManagerObserver_ = new Observer() {

        @Override
        public void update(Observable observable, Object data) {
            switch (((Message) data).what) {
                case R.id.msg_item:
                    // Only notifications whose arg1 is image_tile_chirashi refresh the tiles, and
                    // other images loading are ignored.
                    if (((Message) data).arg1 == R.id.image_tile_chirashi) {
                        configureView();
                    }
            }

        }
    };

    private Observer chirashiItemObserver_ = new Observer() {

        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;
            switch (msg.what) {
                case R.id.msg_item:
                    configureView();
                    break;
            }
        }
    };

    public ChirashiTileController(StartModel startModel, ImageManager imageManager,
                                  ChirashiModel chirashiModel) {
        startModel_ = startModel;
        imageManager_ = imageManager;
        chirashiModel_ = chirashiModel;
    }

    public void onStart() {
        startModel_.addObserver(startApiObserver_);
        chirashiModel_.addObserver(chirashiItemObserver_);
        imageManager_.addObserver(imageManagerObserver_);
    }

    public void onStop() {
        startModel_.deleteObserver(startApiObserver_);
        chirashiModel_.deleteObserver(chirashiItemObserver_);
        imageManager_.deleteObserver(imageManagerObserver_);
    }

    public void registerView(ChirashiTileView view) {
        // Configured immediately, so a view registered before onStart or between updates still
        // shows current data.
        tileViews_.add(view);
        configureView(view);
    }

    private void configureView() {
        for (ChirashiTileView view : tileViews_) {
            configureView(view);
        }
    }

    /**
     * Dereferences startModel_.getResult() without a null check, so a result must already be
     * available.
     */
    private void configureView(ChirashiTileView view) {

        Start startEntity = startModel_.getResult();

        // The first argument is always false, and only the badge state varies with the model.
        view.setNewMark(false, chirashiModel_.getBadgeState());

        view.setTitle(StringUtils.filterText(startEntity.getChirashiGadgetTitle()));

        view.setSubtitle(StringUtils.filterText(startEntity.getChirashiGadgetBody()));

        String imageUrl = startEntity.getChirashiGadgetImg();
        // Image and data source are set only when present. Otherwise the view keeps whatever it
        // was given earlier.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageManager.ImageDescriptor imageDesc = chirashiModel_.getTileImageDesc(imageUrl);
            view.setImageDesc(imageDesc);
        }

        // The tile shows only the item of type NORMAL.
        ChirashiItem item = chirashiModel_.getChirashiItemWithType(ChirashiModel.ChirashiType.NORMAL);
        if (item != null) {
            view.setDataSource(item);
        }

    }

}
