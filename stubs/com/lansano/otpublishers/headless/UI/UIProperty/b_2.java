// Stand-in for the OneTrust consent SDK's colours of a selected TV control (com.lansano: the vendor SDK under an
// obfuscated name): its background (f) and text colour (g).
package com.lansano.otpublishers.headless.UI.UIProperty;

public class b_2 {
    public Object f = "#1F1F1F";
    public Object g = "#FFFFFF";
}
