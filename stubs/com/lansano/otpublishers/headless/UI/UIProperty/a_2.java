// Stand-in for the OneTrust consent SDK's colour property of a focused item (com.lansano: the vendor SDK under an
// obfuscated name): its background colour (i) and its text colour (j), as colour strings.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class a_2 {
    public String i;
    public String j;

    public a_2(String background, String text) {
        this.i = background;
        this.j = text;
    }
}
