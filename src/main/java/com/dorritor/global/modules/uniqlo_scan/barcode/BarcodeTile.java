/*
 * List tile that inflates a barcode-scan layout and, when tapped, logs the tap and opens the scan
 * screen as a modal window, passing a transition context built from the tile's axis and layout
 * item. Creator records the type id when registered and builds tiles with it.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModule;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;

public class BarcodeTile extends LayoutTileBase {

    public BarcodeTile(Fragment parent, int typeId) {
        super(parent, typeId);
    }

    @Override
    public View getView(LayoutInflater infrator, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflating and attaching the click listener happen only for a fresh view; a convertView
        // that is passed in is returned unchanged, with the listener it already has.
        if (convertView == null) {
            view = infrator.inflate(UniqloScanModule.ResourceConfig.tile_barcode, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("BarcodeTile", "onClick");

                    TransitionContext tc = new TransitionContext(getVerticalAxis(), getLayoutItem());
                    // The device log receives the same URI and context before the modal window
                    // opens.
                    writeDeviceLog("uniqloapp://barcodescan", tc);

                    StoryManager.getInstance().openModalWindow("uniqloapp://barcodescan", tc);
                }
            });
        }
        return view;
    }

    public static class Creator implements Tile.Creator {
        private int typeId_;
        private String tileId_;

        @Override
        public void onRegister(int typeId, String tileId) {
            typeId_ = typeId;
            tileId_ = tileId;
        }

        @Override
        public Tile create(Fragment parent) {
            // Depends on onRegister having run first; otherwise typeId_ stays 0.
            return new BarcodeTile(parent, typeId_);
        }

    }


}
