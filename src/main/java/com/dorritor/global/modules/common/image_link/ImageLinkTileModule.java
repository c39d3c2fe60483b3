/*
 * Registers the image link tile for two gadget ids when the module loads and hooks its controller
 * into the activity lifecycle. A single controller is created on each load and shared by both
 * creators and by the plug-in, so badge state is tracked for all these tiles together. YouTube
 * gadgets get the movie-play overlay and icon gadgets get none.
 */
package com.dorritor.global.modules.common.image_link;

import android.app.Activity;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.badges.BadgeCheckerFactory;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.tile.TileFactory;

public class ImageLinkTileModule extends SimpleModule {

    public static class ResourceConfig {
        /**
         * Layout resource id inflated by ImageLinkTile.getView; as a static int it holds 0 until
         * it is assigned.
         */
        public static int tile_image_link;
    }

    private final BadgeCheckerFactory badgeCheckerFactory_;
    private final ActivityPluginFactory activityPluginFactory_;

    public ImageLinkTileModule() {
        badgeCheckerFactory_ =  BadgeCheckerFactory.getInstance();
        activityPluginFactory_ = ActivityPluginFactory.getInstance();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        final ImageLinkTileController controller = new ImageLinkTileController(badgeCheckerFactory_, BadgeStateSignalControlCenter.getDefaultCenter());

        TileFactory tf = TileFactory.getInstance();
        tf.register(GetLayoutInfoModel.GadgetId.YOUTUBE.getGadgetId(), new ImageLinkTile.Creator(controller, ImageLinkTile.Overlay.MOVIE_PLAY));
        tf.register(GetLayoutInfoModel.GadgetId.ICON.getGadgetId(), new ImageLinkTile.Creator(controller, null));
        
        activityPluginFactory_.registerCreator(new ActivityPluginFactory.Creator() {

            @Override
            public ActivityPlugin create(Activity activity) {
                // Only MainActivityBase activities receive the plug-in; for any other activity the
                // creator returns null.
                return activity instanceof MainActivityBase ? controller.getActivityPlugIn() : null;
            }
            
        });
    }

}
