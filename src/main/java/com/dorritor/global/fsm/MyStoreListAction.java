/*
 * Callbacks for a store list: entering and leaving edit mode, item clicks and removal, the edit
 * button, and an empty-list message.
 */
package com.dorritor.global.fsm;

import android.view.View;

import com.dorritor.global.models.gen.StoreMasterItem;

public interface MyStoreListAction {

    void onEnterEditMode();

    void onLeaveEditMode();

    void onClickItem(final View v, final StoreMasterItem item);

    void onClickEditButton();

    void showEmptyMessage();

    void removeItem(final View v, final StoreMasterItem item);
}
