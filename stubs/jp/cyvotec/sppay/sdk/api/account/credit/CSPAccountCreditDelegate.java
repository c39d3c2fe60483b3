// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.account.credit;

import android.content.Intent;

/** The app's side of a card registration: shows and closes the 3-D Secure web page. */
public abstract class CSPAccountCreditDelegate {
    public abstract void showWebPage(Intent intent);

    public abstract void dismissWebPage(Intent intent);
}
