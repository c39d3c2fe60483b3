/*
 * Callbacks the state machine makes on its owner: animation starts, show and hide, and the hidden
 * flag it reads and writes.
 */
package com.dorritor.global.modules.store_locator.search_list.search_panel.fsm;

public interface StoreLocatorSearchPanelAction {

    void onStartOpenAnimation();

    void onStartCloseAnimation();

    boolean isSearchBoxHidden();

    void setSearchBoxHidden(boolean searchBoxHidden);

    void onShow();

    void onHide();

}
