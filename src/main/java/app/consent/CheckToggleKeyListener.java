/*
 * Key listener whose behaviour is picked by the kind code given at construction. Kinds 0 and 1
 * cast the target to a holder and flip its toggle when f_2.a returns 21 for the key. Any other
 * kind treats the target as a Function0 and runs it when Enter is released. A target that does not
 * match its kind throws ClassCastException on the first key.
 */
package app.consent;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import com.lansano.otpublishers.headless.UI.Helper.f_2;

public final class CheckToggleKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public CheckToggleKeyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ToggleScreen.ToggleHolder holder = (ToggleScreen.ToggleHolder) target;
                if (f_2.a(keyCode, keyEvent) != 21) {
                    return false;
                }
                // Flipping the toggle still returns false, so the event is not consumed and other
                // handlers can see it.
                holder.toggle.setChecked(!holder.toggle.isChecked());
                return false;
            case 1:
                PurposeScreen.PurposeHolder holder2 = (PurposeScreen.PurposeHolder) target;
                if (f_2.a(keyCode, keyEvent) != 21) {
                    return false;
                }
                holder2.toggle.setChecked(!holder2.toggle.isChecked());
                return false;
            default:
                Function0 onEnterKey = (Function0) target;
                // Only Enter on key-up runs the callback, so it fires once per press; key-down and
                // other keys fall through unconsumed.
                if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                onEnterKey.invoke();
                return true;
        }
    }
}
