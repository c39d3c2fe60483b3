package com.dorritor.global.modules.news;

import android.app.Activity;
import android.text.TextUtils;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeCheckerFactory;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.ImageBaseUrlSupplier;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.news.controllers.NewsTileController;
import com.dorritor.global.modules.news.plugins.NewsTileActivityPlugin;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileFactory;

public class NewsModule extends SimpleModule {

    public static class ResourceConfig {
        public static int tile_store_news;
        public static int tile_news;
        public static int view_news;
        public static int view_news_item;
    }

    private final ModelManager modelManager_;
    private final StoryManager storyManager_;
    private final TileFactory tileFactory_;
    private final FragmentFactory fragmentFactory_;
    private NewsTileController newsTileController_;
    private final boolean userRegistrationRequired_;
    private static final String NEWS_MODULE_BADGE_TYPE="uniqlo_news";

    public NewsModule(StoryManager storyManager, ModelManager modelManager, TileFactory tileFactory,
                      boolean userRegistrationRequired, FragmentFactory fragmentFactory) {
        storyManager_ = storyManager;
        modelManager_ = modelManager;
        tileFactory_ = tileFactory;
        userRegistrationRequired_ = userRegistrationRequired;
        fragmentFactory_ = fragmentFactory;
    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        final StartModel startModel = (StartModel)ModelStore.get(ModelKey.START);

        BadgeCheckerFactory badgeCheckerFactory = BadgeCheckerFactory.getInstance();
        badgeCheckerFactory.registerCreator(new BadgeCheckerFactory.Creator() {

            @Override
            public BadgeChecker create(String badgeUuid) {
                if (TextUtils.equals(badgeUuid, NEWS_MODULE_BADGE_TYPE)) {
                    return (NewsApiModel)ModelStore.get(ModelKey.NEWS);
                }

                return null;
            }
        });

        ImageBaseUrlSupplier imageBaseUrlSupplier_ = (ImageBaseUrlSupplier)modelManager_.get(
                ModelKey.START);

        ImageManager imageManager = (ImageManager) modelManager_
                .get(ModelKey.IMAGE_MANAGER);
        //explicitly pass in the default control center.
        final NewsApiModel newsApiModel=new NewsApiModel(imageBaseUrlSupplier_, imageManager,BadgeStateSignalControlCenter.getDefaultCenter());
        modelManager_.register(ModelKey.NEWS, newsApiModel);

        storyManager_.getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            @Override
            public UQFragment queryUrl(StoryManager sm, String title, String url) {
                UQFragment result;

                if (!UrlFormatUtil.hasSchema(url, "uniqloapp://uniqlo_news")) {
                    result = null;
                } else {
                    UserSettingsModel pref = modelManager_.getUserPreferences();
                    if (isUserRegistrationRequired() && pref.getZipCode() == null) {
                        result = sm.queryUrl("uniqloapp://user_registration");
                    } else {
                        String newsModuleUrl = startModel.getResult().getUniqloNewsUrl();
                        String newsModuleTitle = startModel.getResult().getUniqloNewsTitle();
                        WebFragment newsWebFragment = WebFragment.newInstance(fragmentFactory_, newsModuleTitle
                                , newsModuleUrl, false);
                        result = newsWebFragment;

                        AnalyticsManager.ALOG("/uniqlo_news/", null);
                        //inject behavior to our badge checker to clear state on stop of the webfragment.
                        newsWebFragment.setBadgeCheckerToClearStateOnStop(newsApiModel);
                    }
                }

                return result;
            }
        });

        //create news tile controller
        newsTileController_ = new NewsTileController(newsApiModel, startModel, imageManager);

        //add news tile controller to activity plugins
        ActivityPluginFactory activityPluginFactory = ActivityPluginFactory.getInstance();
        activityPluginFactory.registerCreator(new ActivityPluginFactory.Creator() {

            @Override
            public ActivityPlugin create(Activity activity) {
                if (activity instanceof MainActivityBase) {
                    return new NewsTileActivityPlugin(newsTileController_);
                } else {
                    return null;
                }
            }
        });

        //add news tile creator to tile factory
        tileFactory_.register(GetLayoutInfoModel.GadgetId.NEWS.getGadgetId(),
                new NewsTile.Creator(
                        newsTileController_));
    }

    public boolean isUserRegistrationRequired() {
        return userRegistrationRequired_;
    }
}
