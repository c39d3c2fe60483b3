/*
 * Shared signal hub, created on the first getDefaultCenter call, that passes each badge state
 * change on to every responder held by the SignalBase base class, forwarding the payload unchanged
 * even when it is null.
 */
package com.dorritor.global.badges;

import com.dorritor.global.common.signals.SignalBase;

/**
 * バッジの状態を通知する時にのみ使われること想定。
 */
public class BadgeStateSignalControlCenter extends SignalBase<BadgeStateSignalInterface>
        implements BadgeStateSignalInterface {

    private static BadgeStateSignalControlCenter defaultCenter_;

    public static BadgeStateSignalControlCenter getDefaultCenter() {
        if (defaultCenter_ == null) {
            defaultCenter_ = new BadgeStateSignalControlCenter();
        }
        return defaultCenter_;
    }

    @Override
    public void onBadgeStateChanged(final PayloadType signalPayload) {
        for(BadgeStateSignalInterface responder : getResponders()) {
            responder.onBadgeStateChanged(signalPayload);
        }
    }

}
