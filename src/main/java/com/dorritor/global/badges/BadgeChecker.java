/*
 * Declares a badge checker: a boolean state it can read, clear and refresh, plus per-payload
 * signal filtering.
 */
package com.dorritor.global.badges;

public interface BadgeChecker {
    public void touchesInBadgeDisplayable(BadgeDisplayable dest);
    public boolean getBadgeState();
    public void clearBadgeState();
    public void refreshBadgeState();
    public boolean shouldReceiveBadgeStateChangedSignal(BadgeStateSignalInterface.PayloadType signalPayload);
}
