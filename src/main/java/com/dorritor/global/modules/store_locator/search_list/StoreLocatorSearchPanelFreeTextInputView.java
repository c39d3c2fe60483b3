/*
 * Watches two events that end typing: the back key, seen before the keyboard handles it, and an
 * editor action from the keyboard. Either one calls the optional FocusCleaner, and both still go
 * through EditText's own handling.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Free text box of the store search panel. Closing the keyboard (back key) or finishing the input
 * hands the focus on through its {@link FocusCleaner}, so the box stops editing.
 */
public class StoreLocatorSearchPanelFreeTextInputView extends EditText {

    /** Takes the focus away from the box. */
    public interface FocusCleaner {
        void requestFocus();
    }

    /**
     * Null until setFocusCleaner is called; until then cleanFocus does nothing.
     */
    private FocusCleaner focusCleaner_;

    public StoreLocatorSearchPanelFreeTextInputView(Context context) {
        super(context);
    }

    public StoreLocatorSearchPanelFreeTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreLocatorSearchPanelFreeTextInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFocusCleaner(FocusCleaner focusCleaner) {
        focusCleaner_ = focusCleaner;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the key before the keyboard takes it. Only the release is used, so one
        // press gives one call, and returning the super result still lets the back key close the
        // keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            cleanFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Super runs first, so EditText's normal action handling happens before the focus moves.
        // Other actions, such as Next, leave the focus alone.
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE || actionCode == EditorInfo.IME_ACTION_SEARCH) {
            cleanFocus();
        }
    }

    private void cleanFocus() {
        if (focusCleaner_ != null) {
            focusCleaner_.requestFocus();
        }
    }
}
