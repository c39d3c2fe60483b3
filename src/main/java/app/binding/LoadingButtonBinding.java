/*
 * Abstract base binding that holds the views of a layout with a title, message, icon, caption,
 * primary and secondary buttons, progress bar, badge, hint and container. It has no variables and
 * no observable slots, so it only gives typed access to those views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingButtonBinding extends ViewDataBinding {
    public final TextView badge;
    public final TextView caption;
    public final ConstraintLayout container;
    public final TextView hint;
    public final ImageView icon;
    public final Button primaryButton;
    public final ProgressBar progress;
    public final Button secondaryButton;
    public final TextView message;
    public final TextView title;

    /**
     * Views are stored in argument order: title, message, icon, caption, primary button, progress
     * bar, secondary button, badge, hint and container. Several share the TextView and Button
     * types, so callers must keep this exact order.
     */
    public LoadingButtonBinding(Object obj, View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3, Button button, ProgressBar progressBar, Button button2, TextView textView4, TextView textView5, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.title = textView;
        this.message = textView2;
        this.icon = imageView;
        this.caption = textView3;
        this.primaryButton = button;
        this.progress = progressBar;
        this.secondaryButton = button2;
        this.badge = textView4;
        this.hint = textView5;
        this.container = constraintLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
