/*
 * Builds one TileContainer per layout row. Its height ratio is the row height divided by the base
 * width. Each item becomes a tile through the shared factory under the id "gadget-" plus its
 * gadget id. Subclasses decide through two hooks whether an item voids its whole row and how each
 * tile is adjusted before the common settings are applied.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;

import com.dorritor.global.models.gen.LayoutItem;
import com.dorritor.global.models.gen.LayoutRow;

import java.util.ArrayList;
import java.util.List;

public abstract class TileLayoutBuilderBase implements TileLayoutBuilder {
    private static final String TAG = TileLayoutBuilderBase.class.getSimpleName();

    private final int layoutResourceId_;
    private final TileFactory tileFactory_;
    private final Fragment fragment_;
    private final String transition_;

    protected TileLayoutBuilderBase(Fragment fragment,
            String transition, int layoutResourceId, TileFactory tileFactory) {
        fragment_ = fragment;
        transition_ = transition;
        layoutResourceId_ = layoutResourceId;
        tileFactory_ = tileFactory;
    }

    @Override
    public final List<TileContainer> build(int baseWidth, LayoutRow[] rows) {
        TileContainer tc;
        TileBase t;
        float rowH;
        List<TileContainer> tiles = new ArrayList<TileContainer>();
        // The label lets an inner skip abandon the whole row; rowH, e.g. 320 / 640 = 0.5, becomes
        // the container's height-to-width ratio.
        rowLoop:
        for(LayoutRow e : rows) {
            // 縦横比を計算
            rowH = (float)e.getRowHeight() / (float)baseWidth;

            // 行単位のレイアウトを描画
            tc = new TileContainer(fragment_, layoutResourceId_, rowH);

            // タイルの追加
            for(LayoutItem a : e.getContents()) {
                // タイルの作成
                t = (TileBase)tileFactory_.createTile(fragment_, "gadget-" + a.getGadgetId());
                // Items whose gadget id has no creator are dropped silently, and they are never
                // passed to shouldSkipLayoutRow.
                if (t == null) {
                    continue;
                }

                // Skip the whole row when it contains a not-supported layout
                if (shouldSkipLayoutRow(a)) {
                    // Jumping to the next row skips tiles.add, so this row's container is
                    // discarded together with any tiles already put in it.
                    continue rowLoop;
                }

                // Runs before the common setters, so those setters run after the subclass
                // adjustment.
                modifyLayoutItem(t, a);

                // 上下の矢印を描画するように設定
                t.setVerticalAxis(transition_);

                // タイルにlayoutをセット
                t.setLayoutItem(a);

                // タイル幅のセット
                t.setBaseWidth(baseWidth);

                // タイルを追加
                tc.getTiles().add(t);
            }
            // A row where no tile could be created still adds an empty container.
            tiles.add(tc);
        }
        return tiles;
    }

    protected abstract boolean shouldSkipLayoutRow(LayoutItem layoutItem);
    protected abstract void modifyLayoutItem(TileBase tile, LayoutItem layoutItem);
}
