/*
 * Module hook that, on load, registers the banner and category-menu tile creators with TileFactory
 * and sets up the banner-info model; the other lifecycle hooks do nothing and decline intents and
 * push payloads.
 */
package com.dorritor.global.modules.stores;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.ImageBaseUrlSupplier;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.tile.TileFactory;

public class StoresModule implements Module {

    /**
     * Resource ids filled in from outside; StoresTile inflates tile_stores_slide_show, so that id
     * must be set before any tile view is created.
     */
    public static class ResourceConfig {
        public static int banner_default;
        public static int tile_stores_slide_show;
        public static int tile_man_category_menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        TileFactory tf = TileFactory.getInstance();
        tf.register(GetLayoutInfoModel.GadgetId.BANNER.getGadgetId(),
                new StoresTile.Creator());

        tf.register(GetLayoutInfoModel.GadgetId.EC_GADGET.getGadgetId(),
                new ManCategoryMenuTile.Creator());

        final ImageBaseUrlSupplier sup = (ImageBaseUrlSupplier) ModelManager.getInstance().get(ModelKey.START);
        ImageManager imgmgr = (ImageManager)ModelManager.getInstance().get(ModelKey.IMAGE_MANAGER);
        // The image manager must be registered before this module loads; otherwise loading fails
        // here with IllegalStateException.
        if ( imgmgr == null ) {
            throw new IllegalStateException();
        }
        GetBannerInfoModel m = new GetBannerInfoModel(imgmgr,sup);
        // The model is registered under BANNER_INFO before its cache load begins.
        ModelManager.getInstance().register(ModelKey.BANNER_INFO, m);
        m.asyncLoadCache();

    }
    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }
    @Override
    public boolean onPushNotificationReceived(Bundle payload) {
        return false;
    }
}
