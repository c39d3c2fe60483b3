/*
 * Receives a boolean badge state through its one setter.
 */
package com.dorritor.global.badges;

public interface BadgeDisplayable {
    public void setBadgeState(boolean value);
}
