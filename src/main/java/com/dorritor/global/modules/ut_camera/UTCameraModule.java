/*
 * Plugs the camera tile into the tile system: on load it registers a UTCameraTile.Creator with the
 * shared TileFactory under the UT_CAMERA gadget id. The other Module callbacks do nothing, and
 * they report push notifications and new intents as not handled.
 */
package com.dorritor.global.modules.ut_camera;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.tile.TileFactory;

public class UTCameraModule implements Module {

    /**
     * UTCameraTile reads its layout and its link string through these ids. Static ints start at 0,
     * so they must be assigned before the first tile view is built.
     */
    public static class ResourceConfig {
        public static int tile_ut_camera;
        public static int ut_camera_google_play;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Module
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        TileFactory tf = TileFactory.getInstance();
        tf.register(GetLayoutInfoModel.GadgetId.UT_CAMERA.getGadgetId(), new UTCameraTile.Creator());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public boolean onPushNotificationReceived(Bundle bundle) {
        return false;
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }

}
