/*
 * Reacts to a button click in ConfirmationDialog. Kind 0 reports "positive_listener" and any other
 * kind reports "negative_listener", so one class serves both buttons.
 */
package dialog;

import android.view.View;
import q0.ResultHost;
import kotlin.jvm.internal.Intrinsics;
import util.BooleanParser;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmationDialog owner;

    /**
     * The kind passed in decides which key a click sends; nothing restricts it to 0 or 1.
     */
    public DialogClickListener(ConfirmationDialog confirmationDialog, int i) {
        this.kind = i;
        this.owner = confirmationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmationDialog this$0 = this.owner;
                int i = ConfirmationDialog.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The dialog is dismissed before the result is sent, so whatever receives the
                // result runs after the dismiss call.
                this$0.dismissDialog();
                BooleanParser.sendResult(ResultHost.get(), this$0, "positive_listener");
                return;
            default:
                ConfirmationDialog this$02 = this.owner;
                int i2 = ConfirmationDialog.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismissDialog();
                // Any kind other than 0 lands here, so an unexpected kind counts as a negative
                // answer.
                BooleanParser.sendResult(ResultHost.get(), this$02, "negative_listener");
                return;
        }
    }
}
