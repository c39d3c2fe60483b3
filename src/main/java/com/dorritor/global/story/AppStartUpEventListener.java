/*
 * Receives two start-up events: a local model request and a fatal error.
 */
package com.dorritor.global.story;

/**
 * 起動処理で発生するイベントを受け取るインターフェイス
 */
public interface AppStartUpEventListener {
    void requestMobileApiLocalModel();
    void notifyFatalError();
}
