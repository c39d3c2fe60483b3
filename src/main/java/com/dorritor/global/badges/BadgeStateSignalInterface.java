package com.dorritor.global.badges;

/**
 * バッジの状態シグナル
 */
public interface BadgeStateSignalInterface {
    /**
     * シグナル呼び出し時のペイロード。
     */
    public static interface PayloadType {
    }
    
    /**
     * バッジの状態変更シグナル。
     * @param signalPayload ペイロード。nullが許される
     */
    public void onBadgeStateChanged(final PayloadType signalPayload);

}
