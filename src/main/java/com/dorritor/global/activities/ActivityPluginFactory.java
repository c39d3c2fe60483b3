/*
 * Holds one process-wide registry of Creator callbacks, each of which builds an ActivityPlugin for
 * a given Activity. The instance is created eagerly when the class loads. Callers add, remove or
 * clear creators and read them through getCreators; nothing in this class invokes a creator
 * itself.
 */
package com.dorritor.global.activities;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityPluginFactory {

    public interface Creator {
        ActivityPlugin create(Activity activity);
    }

    private static ActivityPluginFactory ourInstance = new ActivityPluginFactory();

    private final List<ActivityPluginFactory.Creator> creators_ =
            new ArrayList<ActivityPluginFactory.Creator>();

    public static ActivityPluginFactory getInstance() {
        return ourInstance;
    }

    private ActivityPluginFactory() {
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it affect the
     * registry directly.
     */
    public List<ActivityPluginFactory.Creator> getCreators() {
        return creators_;
    }

    /**
     * Duplicates are kept, and unregisterCreator removes only the first matching entry.
     */
    public void registerCreator(ActivityPluginFactory.Creator creator) {
        creators_.add(creator);
    }

    public void unregisterCreator(ActivityPluginFactory.Creator creator) {
        creators_.remove(creator);
    }

    public void clearCreators() {
        creators_.clear();
    }
}
