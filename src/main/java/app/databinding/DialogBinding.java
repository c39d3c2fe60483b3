package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for dialogs with an image and cancel and ok buttons; it holds no variables.
 */
public abstract class DialogBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final ImageView imageView;
    public final Button cancelButton;
    public final Button okButton;
    public DialogBinding(Object n, View view, ImageView imageView, Button cancelButton, Button okButton) {
        // Zero observable fields are tracked.
        super(n, view, 0);
        this.imageView = imageView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
