/*
 * Holds view references for panel layouts with up to four child views, filled by whichever of four
 * constructors fits the layout. Only contentView is set by every constructor. Fields a constructor
 * does not set stay null, so callers must null-check actionButton, secondaryView and messageView.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final View contentView;
    public View actionButton;
    public View secondaryView;
    public TextView messageView;

    public ButtonPanelBinding(Object obj, View view, View view2) {
        super(obj, view, 0);
        this.contentView = view2;
    }

    public ButtonPanelBinding(Object obj, View view, ImageView imageView, Button button, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.contentView = imageView;
        this.actionButton = button;
        this.secondaryView = imageView2;
        this.messageView = textView;
    }

    /**
     * Here actionButton receives an ImageView and messageView stays null.
     */
    public ButtonPanelBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(obj, view, 0);
        this.contentView = imageView;
        this.secondaryView = imageView2;
        this.actionButton = imageView3;
    }

    public ButtonPanelBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, Button button, TextView textView2) {
        super(obj, view, 0);
        this.contentView = constraintLayout;
        this.secondaryView = textView;
        this.actionButton = button;
        this.messageView = textView2;
    }

    /**
     * Returns false for every variable id, so this class accepts no binding variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
