// Stand-in for the OneTrust consent SDK's OTGCMConsentStatus (under the name the code uses; no registry serves it):
// the states of a Google consent-mode category.
package com.lansano.otpublishers.headless.gcm.consent;

public enum OTGCMConsentStatus {
    GRANTED, DENIED, UNDEFINED, UNASSIGNED
}
