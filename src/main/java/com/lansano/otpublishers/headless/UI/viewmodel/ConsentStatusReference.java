/*
 * Kotlin one-argument function for SDK consent lookups: invoke casts its argument to a String SDK
 * id and field b to SDKListViewModel, then returns that view model's sdk.getConsentStatusForSDKId
 * result. Any argument that is not a String throws ClassCastException.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import kotlin.jvm.functions.Function1;

import ts.h;

public final class ConsentStatusReference extends h implements Function1 {
    public ConsentStatusReference(Object receiver) {
        super(receiver, SDKListViewModel.class, "getConsentStatus", "getConsentStatus(Ljava/lang/String;)I");
    }

    @Override
    public final Object invoke(Object sdkIdArg) {
        String sdkId = (String) sdkIdArg;
        SDKListViewModel viewModel = (SDKListViewModel) this.b;
        OTPublishersHeadlessSDK sdk = viewModel.sdk;
        return sdk.getConsentStatusForSDKId(sdkId);
    }
}
