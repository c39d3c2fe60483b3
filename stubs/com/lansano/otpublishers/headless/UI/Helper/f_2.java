// Stand-in for the OneTrust consent SDK's TV key helper (com.lansano: the vendor SDK under an obfuscated name): a
// remote's key event as the action code that the app's consent screens test for.
package com.lansano.otpublishers.headless.UI.Helper;

import android.view.KeyEvent;

public final class f_2 {
    /** The centre or Enter key was released: the focused control is activated. */
    public static final int ACTIVATE = 21;
    /** Left was pressed: focus goes back out of a detail pane. */
    public static final int BACK_OUT = 24;
    /** Down was pressed: focus moves down from the bottom buttons. */
    public static final int MOVE_DOWN = 25;

    private f_2() {
    }

    /** The action code of [keyCode] in [event], or 0 for a key that the screens don't act on. */
    public static int a(int keyCode, KeyEvent event) {
        int action = event.getAction();
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && action == KeyEvent.ACTION_UP) {
            return ACTIVATE;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && action == KeyEvent.ACTION_DOWN) {
            return BACK_OUT;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && action == KeyEvent.ACTION_DOWN) {
            return MOVE_DOWN;
        }
        return 0;
    }

    /** The background colour a screen uses: the given one, or white when it is no colour. */
    public static String j(String color) {
        try {
            android.graphics.Color.parseColor(color);
            return color;
        } catch (RuntimeException e) {
            return "#FFFFFF";
        }
    }

    /** Shows a privacy notice: its title and its address, in the colours of [property]. */
    public static void g(android.app.Activity activity, String title, String notice,
            com.lansano.otpublishers.headless.UI.UIProperty.a_2 property) {
        if (activity == null) {
            return;
        }
        new android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(notice)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
