/*
 * Process-wide map from font Type to Typeface. initialize must run before getInstance, which
 * otherwise throws IllegalStateException, and each Type must be registered before get asks for it;
 * registering a Type again replaces its Typeface.
 */
package com.dorritor.global.common;

import android.graphics.Typeface;

import java.util.IdentityHashMap;

/**
 * アプリ内で使用するフォントを一元管理するためのクラス.
 */
public class FontManager {

    public static enum Type {
        UNIQLO_LIGHT, UNIQLO_NORMAL, UNIQLO_BOLD, UNIQLO_YOUBI, SYMBOL
    };

    private static FontManager inst_;
    /**
     * Identity keys suffice because each enum constant is a single instance.
     */
    private final IdentityHashMap<Type, Typeface> map_ = new IdentityHashMap<Type, Typeface>();

    private FontManager() {
    }

    public static void initialize() {
        if (inst_ == null) {
            inst_ = new FontManager();
        }
    }

    public static FontManager getInstance() {
        if (inst_ == null)
            throw new IllegalStateException();
        return inst_;
    }

    public void register(final Type type, final Typeface tf) {
        if (type == null || tf == null)
            throw new NullPointerException();
        map_.put(type, tf);
    }

    public Typeface get(final Type type) {
        if (type == null) {
            throw new NullPointerException();
        }
        final Typeface ret = map_.get(type);
        // An unregistered Type is reported as an error rather than returned as null.
        if (ret == null) {
            throw new IllegalStateException();
        }
        return ret;
    }
}
