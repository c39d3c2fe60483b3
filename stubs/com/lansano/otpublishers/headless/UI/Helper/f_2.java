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

    private static void paint(android.widget.TextView view, String background, String text) {
        if (background != null && view.getBackground() != null) {
            view.getBackground().setTint(android.graphics.Color.parseColor(background));
        }
        if (text != null) {
            view.setTextColor(android.graphics.Color.parseColor(text));
        }
    }

    /** Styles a button from its property: text, visibility and colours. */
    public static void d(android.widget.Button button, com.lansano.otpublishers.headless.UI.UIProperty.a_2 property) {
        button.setText(property.a());
        button.setVisibility(property.d());
        paint(button, property.b, property.c());
    }

    /** Paints a button focused (i, j) or not (b, text colour). */
    public static void k(android.widget.Button button, com.lansano.otpublishers.headless.UI.UIProperty.a_2 property,
            boolean focused) {
        if (focused) {
            paint(button, property.i, property.j);
        } else {
            paint(button, property.b, property.c());
        }
    }

    /** Paints a tab or button focused or not, as k(). */
    public static void m(android.widget.Button button, com.lansano.otpublishers.headless.UI.UIProperty.a_2 property,
            boolean focused) {
        k(button, property, focused);
    }

    /**
     * Paints a button of the screen's font-styled controls: focused in the focus colours, else selected in the
     * selected colours, else in the button colours. The selector names the control kind.
     */
    public static void h(boolean focused, android.widget.Button button, consentconfig.OTUiConfigProvider config,
            String selector, boolean selected) {
        com.lansano.otpublishers.headless.UI.UIProperty.a_2 property = config.uiProperties.y;
        if (focused) {
            paint(button, property.i, property.j);
        } else if (selected) {
            paint(button, (String) config.uiProperties.B.f, (String) config.uiProperties.B.g);
        } else {
            paint(button, property.b, property.c());
        }
    }

    /** Tints an icon focused (i) or not (its text colour). */
    public static void i(boolean focused, com.lansano.otpublishers.headless.UI.UIProperty.a_2 property,
            android.widget.ImageView icon) {
        String color = focused ? property.i : property.c();
        if (color != null && icon.getDrawable() != null) {
            icon.getDrawable().setTint(android.graphics.Color.parseColor(color));
        }
    }
}
