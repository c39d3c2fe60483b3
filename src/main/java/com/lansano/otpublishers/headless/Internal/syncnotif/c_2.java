/*
 * Runnable that updates a sync snackbar's views. When the state's e value is below 12, it
 * dismisses the snackbar and stops. Otherwise it shows the snackbar only if the d_2 helper's flag
 * a is set, which a_2's type-0 click sets to true. It then styles the cards, texts, button and
 * icons through d_2.a and sets the tick icon.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.dorritor.ja.catalogue.R;

public final class c_2 implements Runnable {
    public final d_2 a;
    public final g_2 b;
    public final Snackbar c;
    public final CardView d;
    public final CardView e;
    public final TextView r;
    public final TextView s;
    public final Button t;
    public final ImageView u;
    public final ImageView v;
    public final OTConfiguration w;

    public c_2(d_2 syncNotifHelper, g_2 syncState, Snackbar snackbar, CardView cardView, CardView cardView2, TextView textView, TextView textView2, Button button, ImageView imageView, ImageView imageView2, OTConfiguration oTConfiguration) {
        this.a = syncNotifHelper;
        this.b = syncState;
        this.c = snackbar;
        this.d = cardView;
        this.e = cardView2;
        this.r = textView;
        this.s = textView2;
        this.t = button;
        this.u = imageView;
        this.v = imageView2;
        this.w = oTConfiguration;
    }

    public final void run() {
        CardView cardView = this.d;
        Snackbar snackbar = this.c;
        g_2 syncState = this.b;
        TextView textView = this.s;
        TextView textView2 = this.r;
        Button button = this.t;
        ImageView imageView = this.u;
        ImageView imageView2 = this.v;
        OTConfiguration oTConfiguration = this.w;
        d_2 syncNotifHelper = this.a;
        syncNotifHelper.getClass();
        // Returns right after dismissing, so none of the views are restyled in this case.
        if (syncState.e < 12) {
            snackbar.dismiss();
            return;
        }
        if (syncNotifHelper.a) {
            snackbar.show();
        }
        CardView cardView2 = this.e;
        // Passes both cards, both texts, the button, both icons, the state's b value and the
        // configuration to d_2.a. The tick icon is set afterwards, so it replaces any image d_2.a
        // gave imageView2.
        d_2.a(cardView, cardView2, textView2, textView, button, imageView, imageView2, syncState.b, oTConfiguration);
        imageView2.setImageResource(R.drawable.ot_notif_tick);
    }
}
