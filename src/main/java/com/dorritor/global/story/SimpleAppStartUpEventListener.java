/*
 * Ignores both start-up events, so a subclass can override only the one it needs.
 */
package com.dorritor.global.story;

/**
 * 起動処理で発生するイベントを何もせずに受け取る実装クラス
 */
public class SimpleAppStartUpEventListener implements AppStartUpEventListener {
    
    @Override
    public void requestMobileApiLocalModel() {
    }

    
    @Override
    public void notifyFatalError() {
    }

}
