/*
 * Callbacks the fetch state machine invokes when fetching starts and when a title result arrives.
 */
package com.dorritor.global.modules.store_news.controllers.fsm;

public interface StoreNewsTitleFetchAction {
    public void onStartFetching();
    public void onReceiveResult(String storeNewsTitle);
}
