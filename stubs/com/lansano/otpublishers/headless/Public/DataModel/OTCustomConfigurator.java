// Stand-in for the OneTrust consent SDK's custom proxy settings (com.lansano: the vendor SDK under an obfuscated name):
// the app sets no proxy domain, so a resource is fetched from its own address.
package com.lansano.otpublishers.headless.Public.DataModel;

public final class OTCustomConfigurator {
    private OTCustomConfigurator() {
    }

    public static String getProxyDomainURLString(OTProxyType type) {
        return type.url.toString();
    }
}
