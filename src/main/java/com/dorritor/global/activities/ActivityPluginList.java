/*
 * Combines several ActivityPlugin instances into one, forwarding each call to every member.
 * Create, start, resume, back press and new intent calls go in list order, while pause, stop and
 * destroy go in reverse, so teardown mirrors setup: the plugin started last is paused first.
 */
package com.dorritor.global.activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityPluginList implements ActivityPlugin {

    private final List<ActivityPlugin> activityPlugins_ =  new ArrayList<ActivityPlugin>();

    /**
     * Returns the mutable backing list; callers add plugins here, and the order they add them sets
     * the dispatch order.
     */
    public List<ActivityPlugin> getActivityPlugins() {
        return activityPlugins_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses an iterator, so adding or removing plugins from inside a callback would throw
        // ConcurrentModificationException.
        for (ActivityPlugin plugin : activityPlugins_) {
            plugin.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        for (ActivityPlugin plugin : activityPlugins_) {
            plugin.onStart();
        }
    }

    @Override
    public void onResume() {
        for (ActivityPlugin plugin : activityPlugins_) {
            plugin.onResume();
        }
    }

    @Override
    public void onPause() {
        // Walks the list by index from the end; with three plugins A, B, C, the pause order is C,
        // B, A. An empty list runs no iterations.
        for (int i = activityPlugins_.size() - 1; i >= 0; i--) {
            activityPlugins_.get(i).onPause();
        }
    }

    @Override
    public void onStop() {
        for (int i = activityPlugins_.size() - 1; i >= 0; i--) {
            activityPlugins_.get(i).onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (int i = activityPlugins_.size() - 1; i >= 0; i--) {
            activityPlugins_.get(i).onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Every plugin receives the back press, because the return type is void and no plugin can
        // stop the others.
        for (ActivityPlugin plugin : activityPlugins_) {
            plugin.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (ActivityPlugin plugin : activityPlugins_) {
            plugin.onNewIntent(intent);
        }
    }
}
