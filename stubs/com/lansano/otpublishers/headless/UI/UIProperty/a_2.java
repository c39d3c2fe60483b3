// Stand-in for the OneTrust consent SDK's colour property of a TV control (com.lansano: the vendor SDK under an
// obfuscated name): its background (b), active tint (c), font name (d: empty for the default font), focused
// background (i) and focused text colour (j), as colour strings, its visibility (l), text and text colour. With no
// downloaded settings, the SDK's default light look applies.
package com.lansano.otpublishers.headless.UI.UIProperty;

import android.view.View;

public class a_2 {
    public String b = "#FFFFFF";
    public String c = "#1F1F1F";
    public String d = "";
    public String i = "#1F1F1F";
    public String j = "#FFFFFF";
    public int l = View.VISIBLE;
    public String text = "";
    public String textColor = "#1F1F1F";

    /** The control's text. */
    public String a() {
        return text;
    }

    /** The control's text colour. */
    public String c() {
        return textColor;
    }

    /** The control's visibility. */
    public int d() {
        return l;
    }
}
