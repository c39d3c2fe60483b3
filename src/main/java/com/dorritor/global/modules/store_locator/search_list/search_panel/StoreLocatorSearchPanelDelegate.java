/*
 * Lets the panel view ask its controller to open, close or toggle, animated or not.
 */
package com.dorritor.global.modules.store_locator.search_list.search_panel;

public interface StoreLocatorSearchPanelDelegate {

    void open(boolean animate);

    void close(boolean animate);

    void toggle(boolean animate);

}
