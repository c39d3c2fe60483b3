// Stand-in for the OneTrust consent SDK's banner UI property (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): l is the banner's policy link, whose c holds its URL.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class f_2 {
    public static class Link {
        public Object c;
    }

    public final Link l = new Link();
}
