/*
 * Routes key events from a family of bottom-sheet dialog fragments to each fragment's own close
 * logic, picking the branch by the integer given at construction. Each branch casts the stored
 * fragment to the type that integer goes with, so a mismatched pair throws ClassCastException on
 * the first key event. Only a BACK key being released triggers any work. The returned boolean
 * tells the dialog whether the key was consumed, and most branches return false so the dialog's
 * default handling still runs.
 */
package app.consent.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.Internal.Event.b_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.UI.Helper.h;
import com.lansano.otpublishers.headless.UI.fragment.d0_2;
import com.lansano.otpublishers.headless.UI.fragment.d_2;
import com.lansano.otpublishers.headless.UI.fragment.q_2;
import com.lansano.otpublishers.headless.UI.fragment.w_2;
import com.lansano.otpublishers.headless.UI.fragment.x_2;

import java.util.Map;

import app.util.DebugLogger;

public final class TvKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Selects the switch branch in onKey; any value outside 0 to 11, negatives included, lands in
     * default and must be paired with a d0_2 fragment.
     */
    public final int type;
    /**
     * Fragment that the chosen branch casts and acts on.
     */
    public final BottomSheetDialogFragment target;

    public TvKeyListener(BottomSheetDialogFragment fragment, int position) {
        type = position;
        target = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int typeCopy = type;
        var c2Copy = target;

        // Computed once and used by most branches; cases 4, 11 and default repeat the same test
        // inline. Testing ACTION_UP rather than ACTION_DOWN means each BACK press acts once, on
        // release.
        boolean isK = keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
        switch (typeCopy) {
            case 0:
                // Banner or preference-centre host: BACK delegates to handleClose, and false is
                // returned so the dialog still applies its own back handling.
                TvMainFragment mainFragment = (TvMainFragment) c2Copy;
                if (isK) {
                    mainFragment.handleClose();
                }
                return false;
            case 1:
                d_2 fragment = (d_2) c2Copy;
                boolean handle = false;
                if (isK) {
                    // A non-null G0 with the back button not disabled picks between two U2 calls
                    // by its flags. isBannerBackButtonDisMissUI is checked first and wins if both
                    // flags are set. If neither flag is set, the method returns false at once
                    // without acting.
                    OTConfiguration oTConfiguration = fragment.G0;
                    if (oTConfiguration != null && !oTConfiguration.isBannerBackButtonDisabled()) {
                        OTConfiguration oTConfiguration2 = fragment.G0;
                        if (oTConfiguration2.isBannerBackButtonDisMissUI()) {
                            fragment.U2("Banner - Back", false);
                        } else {
                            OTConfiguration oTConfiguration3 = fragment.G0;
                            if (!oTConfiguration3.isBannerBackButtonCloseBanner()) {
                                return false;
                            }
                            fragment.U2("Banner - Close", true);
                        }
                        handle = true;
                    } else {
                        // Reached when G0 is null or the back button is disabled: a b_2 built with
                        // 18 and labelled Banner - Back goes to h.r with F0, and handle stays
                        // false so the key is not consumed.
                        b_2 backEvent = new b_2(18);
                        backEvent.d = "Banner - Back";
                        h.r(backEvent, fragment.F0);
                    }
                }
                return handle;
            case 2:
                com.lansano.otpublishers.headless.UI.fragment.e_2 expandableBottomSheetFragment = (com.lansano.otpublishers.headless.UI.fragment.e_2) c2Copy;
                if (isK) {
                    // Dismisses before calling R0.a(), and both run only on BACK release.
                    expandableBottomSheetFragment.dismiss();
                    expandableBottomSheetFragment.R0.a();
                }
                return false;
            case 3:
                com.lansano.otpublishers.headless.UI.fragment.f_2 expandableBottomSheetFragment2 = (com.lansano.otpublishers.headless.UI.fragment.f_2) c2Copy;
                if (isK) {
                    expandableBottomSheetFragment2.dismiss();
                }
                return false;
            case 4:
                com.lansano.otpublishers.headless.UI.fragment.h main = (com.lansano.otpublishers.headless.UI.fragment.h) c2Copy;
                // This is the same BACK-up test as the shared flag.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    main.dismiss();
                    // h1 is optional, so m0(4) is only sent when it is set; the dismiss happens
                    // either way.
                    com.lansano.otpublishers.headless.UI.adapter.h adapter = main.h1;
                    if (adapter != null) {
                        adapter.m0(4);
                    }
                }
                return false;
            case 5:
                com.lansano.otpublishers.headless.UI.fragment.i_2 vendorListFragment = (com.lansano.otpublishers.headless.UI.fragment.i_2) c2Copy;
                if (isK) {
                    // Consumes BACK: a b_2(6) goes to h.r with d1, then S2(2, true) runs, and
                    // returning true stops the dialog from handling BACK itself.
                    h.r(new b_2(6), vendorListFragment.d1);
                    vendorListFragment.S2(2, true);
                    return true;
                }
                return false;
            case 6:
                com.lansano.otpublishers.headless.UI.fragment.j_2 expandableBottomSheetFragment3 = (com.lansano.otpublishers.headless.UI.fragment.j_2) c2Copy;
                if (isK) {
                    // Copies M0 into N0 before dismissing; case 8 does the same on p_2.
                    expandableBottomSheetFragment3.N0 = expandableBottomSheetFragment3.M0;
                    expandableBottomSheetFragment3.dismiss();
                }
                return false;
            case 7:
                com.lansano.otpublishers.headless.UI.fragment.o_2 oTPCFragment = (com.lansano.otpublishers.headless.UI.fragment.o_2) c2Copy;
                if (isK) {
                    // Hands BACK wholly to e() and consumes the key.
                    oTPCFragment.e();
                    return true;
                }
                return false;
            case 8:
                com.lansano.otpublishers.headless.UI.fragment.p_2 expandableBottomSheetFragment4 = (com.lansano.otpublishers.headless.UI.fragment.p_2) c2Copy;
                if (isK) {
                    expandableBottomSheetFragment4.N0 = expandableBottomSheetFragment4.M0;
                    expandableBottomSheetFragment4.dismiss();
                }
                return false;
            case 9:
                q_2 expandableBottomSheetFragment5 = (q_2) c2Copy;
                if (isK) {
                    expandableBottomSheetFragment5.dismiss();
                }
                // Returns true for every key, not only BACK, so this dialog reports all keys as
                // handled.
                return true;
            case 10:
                com.lansano.otpublishers.headless.UI.fragment.r_2 pCFragment = (com.lansano.otpublishers.headless.UI.fragment.r_2) c2Copy;
                if (isK) {
                    // Order: Q0 receives the event first, then the sheet is dismissed, then M0,
                    // when set, gets m0(6). Like case 9, this branch returns true for every key.
                    b_2 closeEvent = new b_2(6);
                    pCFragment.Q0.a(closeEvent);
                    pCFragment.dismiss();
                    com.lansano.otpublishers.headless.UI.a_2 listener = pCFragment.M0;
                    if (listener != null) {
                        listener.m0(6);
                    }
                }
                return true;
            case 11:
                x_2 fragment2 = (x_2) c2Copy;
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Sends b_2(13) through h.r with E0, dismisses, notifies H0 with m0(3) when it
                    // is set, then clears the map that getValueOrThrow yields from Z2().y. Only
                    // this path sets handled, so all other keys pass through.
                    h.r(new b_2(13), fragment2.E0);
                    fragment2.dismiss();
                    BottomSheetDialogFragment parentFragment = fragment2.H0;
                    if (parentFragment != null) {
                        ((com.lansano.otpublishers.headless.UI.a_2) parentFragment).m0(3);
                    }
                    ((Map) DebugLogger.getValueOrThrow(fragment2.Z2().y)).clear();
                    handled = true;
                }
                return handled;
            default:
                // Fallback for any type not matched by the cases above.
                d0_2 listFragment = (d0_2) c2Copy;
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    listFragment.dismiss();
                    // s1 is optional; a() runs only when it is set, after the dismiss.
                    w_2 vendorListFragment2 = listFragment.s1;
                    if (vendorListFragment2 != null) {
                        vendorListFragment2.a();
                    }
                }
                return false;
        }
    }
}
