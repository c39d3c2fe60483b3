/*
 * Process-wide registry that turns a badge type string into a BadgeChecker by asking each
 * registered Creator in registration order; the first non-null result wins, so a Creator must
 * return null for types it does not handle.
 */
package com.dorritor.global.badges;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class BadgeCheckerFactory {
    private static final String TAG = "BadgeCheckerFactory";
    private static final BadgeCheckerFactory instance_ = new BadgeCheckerFactory();
    private final ArrayList<Creator> creators_ = new ArrayList<Creator>();
    
    public static interface Creator {
        public BadgeChecker create(String type);
    }
    
    public static BadgeCheckerFactory getInstance() {
        return instance_;
    }
    
    public void registerCreator(Creator creator) {
        this.creators_.add(creator);
    }
    
    public BadgeChecker query(String badgeType) {
        if (!TextUtils.isEmpty(badgeType)) {
            for (Creator creator : this.creators_) {
                BadgeChecker ret = creator.create(badgeType);
                if (ret != null) return ret;
            }
            // Reached only when no Creator matched; a null or empty type returns null without
            // logging.
            Log.d(TAG, "Unknown badge type : " + badgeType);
        }
        return null;
    }
}
