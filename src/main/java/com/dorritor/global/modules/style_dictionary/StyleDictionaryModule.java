/*
 * Loads the style-dictionary feature by registering its tile creator under the key
 * "style-dictionary" with the shared TileFactory. The other lifecycle hooks do nothing, and
 * returning false reports that intents and push notifications are not handled.
 */
package com.dorritor.global.modules.style_dictionary;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.tile.TileFactory;

public class StyleDictionaryModule implements com.dorritor.global.modules.Module {
    public static class ResourceConfig {
        /**
         * Mutable static layout id that StyleDictionaryTile.getView inflates from; Java starts it
         * at 0.
         */
        public static int tile_style_dictionary;
    }

    public StyleDictionaryModule() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        // Registration happens at each onLoadModule call, and the factory then calls the creator's
        // onRegister.
        TileFactory tf = TileFactory.getInstance();
        tf.register("style-dictionary",
                new StyleDictionaryTile.Creator());
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean onPushNotificationReceived(Bundle content) {
        return false;
    }
}
