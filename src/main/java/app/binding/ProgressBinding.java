/*
 * Abstract binding that holds a progress layout's container, progress bar, title and subtitle
 * views, passed in by a subclass constructor with no observed objects. It declares no variables,
 * and setVariable rejects every id by returning false.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ProgressBar progressBar;

    public final TextView subtitle;

    public final TextView title;

    public ProgressBinding( View view, ProgressBar progressBar, TextView textView, TextView subtitle, ConstraintLayout constraintLayout, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.title = textView;
        this.container = constraintLayout;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
