package com.dorritor.global.modules.news;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.modules.news.controllers.NewsTileController;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;

public class NewsTile extends LayoutTileBase {

    public enum NewsType {
        UNIQLO_NEWS, MYSTORE_NEWS
    }

    private final NewsTileController newsTileController_;

    public NewsTile(Fragment parent, int typeId, NewsTileController newsTileController) {
        super(parent, typeId);
        newsTileController_ = newsTileController;
    }

    @Override
    public View getView(LayoutInflater layoutInflator, View recycle,
            ViewGroup viewGroup) {

        if (recycle == null) {
            recycle = layoutInflator.inflate(NewsModule.ResourceConfig.tile_news, null);
            recycle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d("NewsTile", "onClick");

                    String url = "uniqloapp://uniqlo_news";
                    TransitionContext tc = new TransitionContext(getVerticalAxis(), getLayoutItem());
                    writeDeviceLog(url, tc);
                    StoryManager.getInstance().openModalWindow(url, tc);
                }
            });
            NewsTileView tileView = (NewsTileView) recycle;
            newsTileController_.registerView(tileView);
        }
        return recycle;
    }

    public static class Creator implements Tile.Creator {
        private final NewsTileController newsTileController_;
        private int typeId_;

        public Creator(NewsTileController newsTileController) {
            newsTileController_ = newsTileController;
        }

        @Override
        public void onRegister(int typeId, String typeName) {
            typeId_ = typeId;
        }

        @Override
        public Tile create(Fragment parent) {
            return new NewsTile(parent, typeId_, newsTileController_);
        }
    }
}
