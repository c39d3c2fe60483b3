// Stand-in for the OneTrust consent SDK's text property of a TV screen (com.lansano: the vendor SDK under an obfuscated
// name): r.b holds the text content.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class k_2 {
    public static class Text {
        public Object b;
    }

    public final Text r = new Text();
}
