/*
 * Keeps one shared registry that maps string ids to tile creators. newInstance creates the
 * instance on first use, and getInstance only returns it afterwards. Registering an id passes the
 * creator its view type, which is the id's position in insertion order, and getViewTypeCount
 * reports how many ids exist.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TileFactory {

    // Singleton
    private static TileFactory inst_ = null;

    // マッピングテーブル
    private final HashMap<String, Tile.Creator> table_ = new LinkedHashMap<String, Tile.Creator>();

    private TileFactory() {
    }

    public static TileFactory newInstance() {
        if (inst_ != null) {
            return inst_;
        }else {
            inst_ = new TileFactory();
            return inst_;
        }
    }

    public static TileFactory getInstance() {
        if (inst_ == null) {
            // Calling this before newInstance throws, so startup must create the instance first.
            throw new IllegalStateException();
        }
        return inst_;
    }

    public Tile createTile(Fragment parent, String id) {
        Tile.Creator c = table_.get(id);
        // An unregistered id yields null rather than an exception.
        return (c != null ? c.create(parent) : null);
    }

    public void register(String id, Tile.Creator tile) {
        if (tile == null) {
            throw new NullPointerException("NULL is not allowed (id="+id+")");
        }
        // Re-registering an id replaces the creator but keeps its index: registering a, b, then a
        // again gives indexes 0, 1, 0 and a count of 2.
        table_.put(id, tile);

        // クリエイタにビュータイプを設定 (a replaced id keeps its place in the insertion order)
        tile.onRegister(new ArrayList<String>(table_.keySet()).indexOf(id), id);
    }

    public int getViewTypeCount() {
        return table_.size();
    }
}
