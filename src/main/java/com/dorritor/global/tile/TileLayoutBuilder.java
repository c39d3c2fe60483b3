/*
 * Contract for turning layout rows into tile containers, scaled against a base width.
 */
package com.dorritor.global.tile;

import com.dorritor.global.models.gen.LayoutRow;

import java.util.List;

public interface TileLayoutBuilder {

    List<TileContainer> build(int baseWidth, LayoutRow[] rows);
}
