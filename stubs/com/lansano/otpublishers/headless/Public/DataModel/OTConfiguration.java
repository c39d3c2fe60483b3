// Stand-in for the OneTrust consent SDK's UI configuration (com.lansano: the vendor SDK under an obfuscated name): what
// the app's consent screens read of it.
package com.lansano.otpublishers.headless.Public.DataModel;

import android.graphics.drawable.Drawable;

public class OTConfiguration {
    private final Drawable pcLogo;
    private final boolean bannerBackButtonDisabled;
    private final boolean bannerBackButtonDismissesUI;

    public OTConfiguration(Drawable pcLogo, boolean bannerBackButtonDisabled, boolean bannerBackButtonDismissesUI) {
        this.pcLogo = pcLogo;
        this.bannerBackButtonDisabled = bannerBackButtonDisabled;
        this.bannerBackButtonDismissesUI = bannerBackButtonDismissesUI;
    }

    /** The logo that the preference centre shows when it may not fetch one. */
    public Drawable getPcLogo() {
        return pcLogo;
    }

    /** The banner's back key does nothing but report the key. */
    public boolean isBannerBackButtonDisabled() {
        return bannerBackButtonDisabled;
    }

    /** The banner's back key closes the banner. */
    public boolean isBannerBackButtonDisMissUI() {
        return bannerBackButtonDismissesUI;
    }

    /** The banner's back key closes the banner; no such setting can be made here, so it doesn't. */
    public boolean isBannerBackButtonCloseBanner() {
        return false;
    }
}
