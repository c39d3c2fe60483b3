// Stand-in for the OneTrust consent SDK's sync-notification helper (com.lansano: the vendor SDK under an obfuscated
// name; no registry serves it): a is set once the user has closed the notification.
package com.lansano.otpublishers.headless.Internal.syncnotif;

public class d_2 {
    public boolean a;
}
