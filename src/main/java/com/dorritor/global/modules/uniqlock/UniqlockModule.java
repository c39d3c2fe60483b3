/*
 * Hooks the clock into the module system: on load it registers a UniqlockTile creator with the
 * shared tile factory under the UNIQLOCK gadget id; it returns false for every intent and push
 * payload.
 */
package com.dorritor.global.modules.uniqlock;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.tile.TileFactory;

public class UniqlockModule implements Module {

    /**
     * Resource ids for the tile layout, clock layout and location string; as plain static ints
     * they read 0 until assigned.
     */
    public static class ResourceConfig {
        public static int tile_uniqlock;
        public static int uniqlock;
        public static int uniqlock_location;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        TileFactory tf = TileFactory.getInstance();
        tf.register(
                GetLayoutInfoModel.GadgetId.UNIQLOCK.getGadgetId(),
                new UniqlockTile.Creator());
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
