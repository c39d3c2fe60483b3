/*
 * Binds the news tile controller to an activity's lifecycle. The controller subscribes after the
 * superclass start and unsubscribes before the superclass stop, so its observers live strictly
 * inside the activity's started span.
 */
package com.dorritor.global.modules.news.plugins;

import com.dorritor.global.activities.SimpleActivityPlugIn;
import com.dorritor.global.modules.news.controllers.NewsTileController;

public class NewsTileActivityPlugin extends SimpleActivityPlugIn {

    private final NewsTileController newsTileController_;

    public NewsTileActivityPlugin(NewsTileController newsTileController) {
        newsTileController_ = newsTileController;
    }

    @Override
    public void onStart() {
        super.onStart();
        newsTileController_.onStart();
    }

    @Override
    public void onStop() {
        newsTileController_.onStop();
        super.onStop();
    }

}
