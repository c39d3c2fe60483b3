/*
 * A tile that inflates its layout once and attaches a click listener to it. A tap reads the start
 * model's result and opens a modal window with the style dictionary title and URL. The factory
 * drives the Creator: onRegister stores the type id, and create passes that id to each new tile.
 */
package com.dorritor.global.modules.style_dictionary;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;

public class StyleDictionaryTile extends LayoutTileBase {
    public static class Creator implements com.dorritor.global.tile.Tile.Creator {
        @Override
        public void onRegister(int typeId, String pluginName) {
            // Keeps the id assigned at registration; create later passes it as the tile's
            // layoutId.
            typeId_ = typeId;
            pluginName_ = pluginName;
        }
        @Override
        public Tile create(Fragment fragment) {
            return new StyleDictionaryTile(fragment, typeId_);
        }

        private int typeId_;
        private String pluginName_;
    }

    public StyleDictionaryTile(Fragment parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public View getView(LayoutInflater inflator, View view, ViewGroup container) {
        // A recycled non-null view is returned as it is, so the listener is attached only when the
        // view is freshly inflated.
        if (view == null) {
            view = inflator.inflate(StyleDictionaryModule.ResourceConfig.tile_style_dictionary, null);
            view.setOnClickListener(onclickListener_);
        }
        return view;
    }

    private View.OnClickListener onclickListener_ = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StoryManager sm = StoryManager.getInstance();
            // The cast assumes the model stored under START is a StartModel; while its result is
            // null, a tap opens nothing.
            StartModel model = (StartModel) ModelManager.getInstance().get(ModelKey.START);
            Start start = model.getResult();
            if (start != null) {
                sm.openModalWindow(start.getStyleDictionaryTitle(), start.getStyleDictionaryUrl());
            }
        }
    };
}
