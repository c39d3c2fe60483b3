/*
 * Fills each registered news tile view with a title and subtitle from the start model, plus a
 * badge state and the first news item's image from the news API model, and refreshes the views
 * when any of the three models notifies. onStart first refreshes every known view and then
 * subscribes the observers; onStop unsubscribes them. Views are therefore only kept current
 * between those two calls, while registerView configures a new view at once in any state. Views
 * are held weakly, so a view nobody else references leaves the set without an unregister call.
 */
package com.dorritor.global.modules.news.controllers;

import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.common.StringUtils;
import com.dorritor.global.models.gen.GetUniqloNewsList;
import com.dorritor.global.models.gen.News;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.news.NewsApiModel;
import com.dorritor.global.modules.news.NewsTileView;

import java.util.Collections;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;

public class NewsTileController {

    private final NewsApiModel newsApiModel_;
    private final StartModel startModel_;
    private final ImageManager imageManager_;

    /**
     * A WeakHashMap-backed set holds views weakly, so the controller never keeps a destroyed tile
     * alive; iteration only sees views still reachable.
     */
    private final Set<NewsTileView> newsTileViews_ = Collections.newSetFromMap(new WeakHashMap<NewsTileView, Boolean>());

    public NewsTileController(NewsApiModel newsApiModel, StartModel startModel, ImageManager imageManager) {
        newsApiModel_ = newsApiModel;
        startModel_ = startModel;
        imageManager_ = imageManager;
    }

    public void onStart() {
        configureViews();
        newsApiModel_.addObserver(newsApiObserver_);
        startModel_.addObserver(startApiObserver_);
        imageManager_.addObserver(imageManagerObserver_);
    }

    public void onStop() {
        imageManager_.deleteObserver(imageManagerObserver_);
        startModel_.deleteObserver(startApiObserver_);
        newsApiModel_.deleteObserver(newsApiObserver_);
    }

    public void registerView(NewsTileView newsTileView) {
        newsTileViews_.add(newsTileView);
        configureView(newsTileView);
    }

    private void configureViews() {
        for(NewsTileView view: newsTileViews_) {
            configureView(view);
        }
    }

    /**
     * The title and subtitle are always set first, so startModel_.getResult() must be non-null
     * here. The badge and image are applied only once a news list exists. Only news[0] supplies
     * the image, so the tile shows at most one item.
     */
    private void configureView(NewsTileView view) {
        final Start startEntity = startModel_.getResult();
        view.setTitle(StringUtils.filterText(startEntity.getUniqloNewsGadgetTitle()));
        view.setSubTitle(StringUtils.filterText(startEntity.getUniqloNewsGadgetBody()));

        final GetUniqloNewsList uniqloNewsList = newsApiModel_.getResult();
        if (uniqloNewsList == null) {
            return;
        }
        // The first argument is always false; the badge state itself comes from the news model.
        view.setNewMark(false, newsApiModel_.getBadgeState());
        News[] news = uniqloNewsList.getNews();
        // An empty array, a null array or a null first entry all leave the previously set image
        // untouched rather than clearing it.
        if(news == null || news.length == 0 || news[0] == null) {
            return;
        }
        final News topNews = news[0];

        final ImageManager.ImageDescriptor imageDesc = newsApiModel_.getImageDesc(topNews);
        view.setImageDesc(imageDesc);
    }

    private Observer startApiObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Only Message payloads whose what is msg_item trigger a refresh; any other
            // notification from the start model is ignored.
            if (data instanceof Message) {
                if (((Message) data).what == R.id.msg_item) {
                    configureViews();
                }
            }
         }
    };

    private Observer newsApiObserver_ = new Observer() {

        @Override
        public void update(Observable observable, Object data) {
            if (((Message) data).what == R.id.msg_item) {
                configureViews();
            }
        }

    };

    private Observer imageManagerObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            if (((Message) data).what == R.id.msg_item) {
                // The image manager notifies for many images; only the one tagged image_news in
                // arg1 causes the tiles to reconfigure.
                if (((Message) data).arg1 == R.id.image_news) {
                    configureViews();
                }
            }
         }
    };

}
