// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.account.bankpay;

import android.content.Intent;

/** The app's side of a bank account registration: shows and closes the bank's web page. */
public interface CSPAccountBankPayDelegate {
    void showWebPage(Intent intent);

    void dismissWebPage(Intent intent);
}
