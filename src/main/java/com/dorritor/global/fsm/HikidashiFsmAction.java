/*
 * Owner callbacks for opening, closing, animating, showing and hiding a view.
 */
package com.dorritor.global.fsm;

public interface HikidashiFsmAction {

    void setOpen(boolean open);

    void startOpenAnimation();

    void startCloseAnimation();

    void show();

    void hide();
}
