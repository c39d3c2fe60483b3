// Stand-in for the OneTrust consent SDK's sync-notification helper (com.lansano: the vendor SDK under an obfuscated
// name; no registry serves it): a is set once the user has closed the notification; the static a styles the
// notification's views.
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.UI.UIProperty.a_2;

public class d_2 {
    public boolean a;

    /** Gives both cards the background colour, and the texts, button and icons the text colour, of the settings. */
    public static void a(CardView card, CardView innerCard, TextView title, TextView message, Button button,
            ImageView icon, ImageView tick, a_2 settings, OTConfiguration configuration) {
        int background = Color.parseColor(settings.b);
        int text = Color.parseColor(settings.c());
        card.setCardBackgroundColor(background);
        innerCard.setCardBackgroundColor(background);
        title.setTextColor(text);
        message.setTextColor(text);
        button.setTextColor(text);
        icon.setColorFilter(text);
        tick.setColorFilter(text);
    }
}
