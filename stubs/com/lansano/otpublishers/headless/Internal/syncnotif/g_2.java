// Stand-in for the OneTrust consent SDK's sync-notification state (com.lansano: the vendor SDK under an obfuscated name;
// no registry serves it): e is the sync's progress code (12 and above once synced), b the notification's colour settings.
package com.lansano.otpublishers.headless.Internal.syncnotif;

import com.lansano.otpublishers.headless.UI.UIProperty.a_2;

public class g_2 {
    public int e;
    public a_2 b = new a_2();
}
