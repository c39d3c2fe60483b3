// Stand-in for the OneTrust consent SDK's proxied resource types (com.lansano: the vendor SDK under an obfuscated name):
// PCLogo is the preference centre's logo at the given address.
package com.lansano.otpublishers.headless.Public.DataModel;

public abstract class OTProxyType {
    public final java.net.URL url;

    OTProxyType(java.net.URL url) {
        this.url = url;
    }

    public static final class PCLogo extends OTProxyType {
        public PCLogo(java.net.URL url) {
            super(url);
        }
    }
}
