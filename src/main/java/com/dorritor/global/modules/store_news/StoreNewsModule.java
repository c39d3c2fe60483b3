/*
 * Wires up store news when the module loads. It creates the badge model and the GPS model built on
 * it and registers both under model keys. It adds a URL handler that turns store news links into a
 * web fragment. One tile controller is shared by an activity plugin and the tile factory. The GPS
 * model takes the badge model in its constructor, so the badge model must exist first.
 */
package com.dorritor.global.modules.store_news;

import android.app.Activity;
import android.net.Uri;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.store_news.controllers.StoreNewsTileController;
import com.dorritor.global.modules.store_news.plugins.StoreNewsTileActivityPlugin;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileFactory;

import java.util.HashMap;

/**
 * Store news: registers the per-store news model and the near-store news model, the home tile of
 * the store news, and opens "uniqloapp://mystore_news" links on the store news web page, passing
 * the link's parameters (store_no, store_name, tab_flag) on to it.
 */
public class StoreNewsModule extends SimpleModule {

    public static class ResourceConfig {
        public static int my_store_news_fragment;
        public static int tile_my_store_news_thumbnail;
    }

    private static final String SCHEMA = "uniqloapp://mystore_news";

    /**
     * When true, links lead to registration until the user settings hold a zip code.
     */
    private final boolean userRegistrationRequired_;
    private final StoryManager storyManager_;
    private final TileFactory tileFactory_;
    private final ModelManager modelManager_;
    private final StartModel startModel_;
    private final ImageManager imageManager_;
    private final FragmentFactory fragmentFactory_;

    public StoreNewsModule(boolean userRegistrationRequired, StoryManager storyManager, TileFactory tileFactory,
            ModelManager modelManager, StartModel startModel, ImageManager imageManager,
            FragmentFactory fragmentFactory, UQFragmentManager fragmentManager, String url) {
        userRegistrationRequired_ = userRegistrationRequired;
        storyManager_ = storyManager;
        tileFactory_ = tileFactory;
        modelManager_ = modelManager;
        startModel_ = startModel;
        imageManager_ = imageManager;
        fragmentFactory_ = fragmentFactory;
    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        super.onLoadModule(moduleManager);

        final StoreNewsBadgeModel badgeModel = new StoreNewsBadgeModel(BadgeStateSignalControlCenter.getDefaultCenter());
        modelManager_.register(ModelKey.STORE_NEWS_BADGE, badgeModel);
        final StoreNewsGpsModel gpsModel = new StoreNewsGpsModel(badgeModel);
        modelManager_.register(ModelKey.STORE_NEWS_GPS, gpsModel);

        storyManager_.getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            @Override
            public UQFragment queryUrl(StoryManager sm, String title, String url) {
                // Other URLs get null: this handler has no fragment for them.
                if (!UrlFormatUtil.hasSchema(url, SCHEMA)) {
                    return null;
                }
                // Without a zip code the user is sent to the registration link, and the store news
                // link itself is dropped.
                if (userRegistrationRequired_ && modelManager_.getUserPreferences().getZipCode() == null) {
                    return sm.queryUrl("uniqloapp://user_registration");
                }
                final Uri link = Uri.parse(url);
                final HashMap<String, String> params = new HashMap<String, String>();
                // Copies every query parameter. For a repeated name, getQueryParameter returns
                // only its first value, so later values are lost.
                for (String name : link.getQueryParameterNames()) {
                    params.put(name, link.getQueryParameter(name));
                }
                // The page address and title come from the start model's result, which must
                // already be loaded when a link is opened; the link's parameters go to
                // replaceOrAddParamForUrl.
                final String pageUrl = UrlFormatUtil.replaceOrAddParamForUrl(startModel_.getResult().getMystoreNewsUrl(), params);
                return WebFragment.newInstance(fragmentFactory_, startModel_.getResult().getMystoreNewsTitle(), pageUrl, false);
            }
        });

        // One controller serves both the activity plugin and every tile, so they share the same
        // models.
        final StoreNewsTileController controller = new StoreNewsTileController(badgeModel, startModel_, imageManager_, gpsModel);
        ActivityPluginFactory.getInstance().registerCreator(new ActivityPluginFactory.Creator() {
            @Override
            public ActivityPlugin create(Activity activity) {
                // Other activities get null, so only main activities carry the tile plugin.
                return activity instanceof MainActivityBase ? new StoreNewsTileActivityPlugin(controller) : null;
            }
        });
        // Tiles are matched by the MYSTORE_NEWS gadget id from the layout info.
        tileFactory_.register(GetLayoutInfoModel.GadgetId.MYSTORE_NEWS.getGadgetId(), new StoreNewsTile.Creator(controller));
    }
}
