// Stand-in for the OneTrust consent SDK's SDK-list view model (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): it holds the SDK instance that ConsentStatusReference reads consent statuses through.
package com.lansano.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class SDKListViewModel extends ViewModel {
    public final OTPublishersHeadlessSDK sdk;

    public SDKListViewModel(OTPublishersHeadlessSDK sdk) {
        this.sdk = sdk;
    }
}
