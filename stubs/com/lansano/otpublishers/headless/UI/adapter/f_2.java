// Stand-in for the OneTrust consent SDK's IAB illustration list adapter (com.lansano: the vendor SDK under an
// obfuscated name; no registry serves it): the SDK (d), the screen's configuration (w) and the activity (x) it hands
// to the details screen that a row opens.
package com.lansano.otpublishers.headless.UI.adapter;

public class f_2 {
    public com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK d;
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration w;
    public android.content.Context x;
}
